/*
 * Lists the answer options of an exam question, each labelled by a letter, and records the
 * positions the user picks in a Set of indexes shared with the caller. Tapping a row toggles its
 * index in selected, redraws every row so the highlights follow, and reports the set and the
 * tapped position to the ExamSelectionListener. In read-only mode bindData gives rows neither a
 * selected state nor a click handler.
 */
package com.prinetra.university.ui.exam.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.prinetra.university.ui.exam.listener.ExamSelectionListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ExamTrainAnswerAdapter extends BaseRecyclerAdapter {

    /**
     * Option texts; an option's index in this list is the value stored in selected.
     */
    private List<String> answers = new ArrayList<>();

    /**
     * The constructor replaces this initial set with the caller's, so the caller and the adapter
     * share the same selection state.
     */
    private Set<Integer> selected = new TreeSet<>();

    private ExamSelectionListener listener;

    private boolean readOnly;

    /**
     * When true, a tap clears every other choice first.
     */
    private boolean singleChoice;

    public ExamTrainAnswerAdapter(List<String> answers, Set<Integer> selected,
                                  ExamSelectionListener listener, boolean readOnly, boolean singleChoice) {
        this.answers = answers;
        this.selected = selected;
        this.listener = listener;
        this.readOnly = readOnly;
        this.singleChoice = singleChoice;
    }

    public AnswerHolder createAnswerHolder(ViewGroup parent, int i) {
        AnswerHolder vh = new AnswerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_answer, parent, false));
        return vh;
    }

    public void bindAnswerHolder(AnswerHolder holder, int position) {
        String answer = answers.get(position);
        holder.bindData(answer, position);
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    class AnswerHolder extends BaseViewHolder<String> implements View.OnClickListener {

        @BindView(R.id.tv_answer_mark)
        TextView tv_answer_mark;

        @BindView(R.id.tv_answer_description)
        TextView tv_answer_description;

        public AnswerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(String t, int position) {
            super.bindData(t, position);
            // option letter: A, B, C, ...
            tv_answer_mark.setText(String.valueOf((char) (position + 65)));
            tv_answer_description.setText(t);
            if (!readOnly) {
                // Marks the row selected when its index is in selected.
                itemView.setSelected(selected.contains(position));
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Because the set is cleared before the check, tapping an option that is already
            // chosen chooses it again rather than removing it. For example, {1} with a tap on 1
            // becomes {} and then {1}. In multiple choice a tap toggles: {0, 2} with a tap on 2
            // gives {0}.
            if (singleChoice) {
                selected.clear();
            }
            if (selected.contains(position)) {
                selected.remove(position);
            } else {
                selected.add(position);
            }
            // Every row is redrawn because other rows may have lost their selection.
            notifyDataSetChanged();
            if (listener != null) {
                // Passes the live set rather than a copy.
                listener.onSelectionChanged(selected, position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAnswerHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAnswerHolder((AnswerHolder) holder, position);
    }
}
