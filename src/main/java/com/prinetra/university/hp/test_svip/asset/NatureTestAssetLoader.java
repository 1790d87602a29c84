/*
 * Reads three tag-marked text files from the app's assets into beans: an ordered question list, a
 * map of type name to summary, and the titled sections of one type's detail. Each method reads its
 * asset line by line, treats a line starting with "<title>" or "<i>" as a marker, and joins other
 * lines onto the current entry with "\n". An IOException is printed and the method keeps whatever
 * it had built before the failure, and the reader is closed in finally. loadTypeDetail fills the
 * bean it is given, choosing the asset file from that bean's type name.
 */
package com.prinetra.university.hp.test_svip.asset;

import android.content.Context;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.hp.test_svip.bean.NatureTestSVIPBean;
import com.prinetra.university.hp.test_svip.bean.NatureTypeBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class NatureTestAssetLoader {

    // "<title>" lines set the title of the next question, "<i>" lines start a question,
    // any other line is appended to the content of the last question.
    public static ArrayList<NatureTestSVIPBean> loadQuestions(Context context) {
        ArrayList<NatureTestSVIPBean> list = new ArrayList<>();
        BufferedReader reader = null;
        try {
            InputStream in = context.getAssets().open("nature_test/nature_questions.txt");
            reader = new BufferedReader(new InputStreamReader(in));
            // A title is cleared once used, so it applies only to the next question; a question
            // with no "<title>" line before it gets "".
            String currentTitle = "";
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("<title>")) {
                    currentTitle = line.substring("<title>".length());
                    continue;
                }
                if (line.startsWith("<i>")) {
                    NatureTestSVIPBean bean = new NatureTestSVIPBean();
                    bean.setTitle(currentTitle);
                    currentTitle = "";
                    bean.setContent(line.substring("<i>".length()));
                    list.add(bean);
                } else if (list.size() > 0) {
                    NatureTestSVIPBean bean = list.get(list.size() - 1);
                    String prevContent = bean.getContent();
                    // Example: content "Q1" and line "more" become "Q1\nmore"; an empty content is
                    // replaced by the line without a leading newline.
                    if (!EmptyUtils.isEmpty(prevContent)) {
                        line = prevContent + "\n" + line;
                    }
                    bean.setContent(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
        // Indexes are 0-based list positions; buildAnswerJson adds 1 to them for its keys.
        for (int i = 0; i < list.size(); ++i) {
            list.get(i).setIndex(i);
        }
        
        return list;
    }
    
    // "<i>" lines start a type, following lines form its summary.
    public static Map<String, NatureTypeBean> loadTypeSummaries(Context context) {
        Map<String, NatureTypeBean> out = new LinkedHashMap<>();
        
        BufferedReader reader = null;
        try {
            InputStream in = context.getAssets().open("nature_test/nature_type_summary.txt");
            reader = new BufferedReader(new InputStreamReader(in));
            String line;
            String currentType = "";
            String currentText = "";
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("<i>")) {
                    currentType = line.substring("<i>".length());
                    // A repeated type replaces the earlier bean, so its summary starts over, while
                    // the LinkedHashMap keeps the key in its first position.
                    out.put(currentType, new NatureTypeBean(line.substring("<i>".length())));
                } else {
                    // Lines before the first "<i>" are skipped, because currentType is still "".
                    if (EmptyUtils.isNotEmpty(currentType)) {
                        currentText = out.get(currentType).getSummary();
                        if (!EmptyUtils.isEmpty(currentText)) {
                            line = currentText + "\n" + line;
                        }
                        out.get(currentType).setSummary(line);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return out;
    }
    
    // The first non-empty line is the detail; "<i>" lines start a section whose text follows.
    public static void loadTypeDetail(Context context, NatureTypeBean bean) {
        // A type with no matching asset makes open throw, so the catch below runs and the bean
        // keeps its earlier values.
        String path = "nature_test/nature_type_" + bean.getTypeName() + ".txt";
        BufferedReader reader = null;
        try {
            InputStream in = context.getAssets().open(path);
            reader = new BufferedReader(new InputStreamReader(in));
            String line;
            String currentText = "";
            String currentDetailTitle = "";
            boolean isFirstLine = true;
            while ((line = reader.readLine()) != null) {
                // This check is not exclusive with the "<i>" test, so a first non-empty line
                // starting with "<i>" becomes the detail with its tag and also opens a section.
                if (isFirstLine && EmptyUtils.isNotEmpty(line)) {
                    isFirstLine = false;
                    bean.setDetail(line);
                }
                if (line.startsWith("<i>")) {
                    currentDetailTitle = line.substring("<i>".length());
                    // A section is stored with a null value so that it exists, in order, even if
                    // no text follows; a repeated title resets its text.
                    bean.getDetails().put(currentDetailTitle, null);
                } else {
                    // Text before the first section title sets nothing here; a first plain line
                    // only goes to the detail.
                    if (EmptyUtils.isNotEmpty(currentDetailTitle)) {
                        currentText = bean.getDetails().get(currentDetailTitle);
                        if (!EmptyUtils.isEmpty(currentText)) {
                            line = currentText + "\n" + line;
                        }
                        bean.getDetails().put(currentDetailTitle, line);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
