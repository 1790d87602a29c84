/*
 * Presents a fixed, read-only explanation of how points are earned. myInit first binds and
 * prepares the header and two question texts, then fills a vertical RecyclerView with six
 * hard-coded Point entries through PointDescAdapter. Nothing is fetched or written back, and the
 * only action is the back button, which closes the screen.
 */
package com.prinetra.university.mine.point.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.point.adapter.PointDescAdapter;
import com.prinetra.university.mine.point.bean.Point;

import java.util.Vector;

public class PointDescActivity extends MyActivity {
    private static final String TAG = "PointDescActivity";
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.questionOneTv)
    TextView questionOneTv;
    @BindView(R.id.questionTwoTv)
    TextView questionTwoTv;
    @BindView(R.id.rv_pointDesc)
    RecyclerView rv_pointDesc;
    @BindView(R.id.contentSv)
    NestedScrollView contentSv;

    /**
     * Filled only in loadPoints; holds the six entries the list displays.
     */
    private Vector<Point> points;
    private PointDescAdapter adapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_point_desc;
    }

    @Override
    public void myInit() {
        // setupViews must run first because it performs the view binding; loadPoints dereferences
        // rv_pointDesc and contentSv, which are null until then.
        setupViews();
        loadPoints();
    }

    private void loadPoints() {
        // The six entries are added in a fixed order and handed to the adapter in that order.
        points = new Vector<>();
        points.add(new Point("\u6bcf\u6708\u7b7e\u5230\u6ee110\u5929\u989d\u5916\u5956\u52b1100\u79ef\u5206\u3002", "\u5e38\u89c4\u4efb\u52a1", "\u6bcf\u65e5\u7b7e\u5230", "10"));
        points.add(new Point("\u5728\u9ad8\u8003\u5708\u53d1\u5e03\u4e00\u6b21\u8bc4\u8bba\u3002", "\u5e38\u89c4\u4efb\u52a1", "\u6bcf\u65e5\u8bc4\u8bba", "15"));
        // This entry and the next splice the localized app name from resources into their first
        // argument, so their text follows whatever R.string.app_name resolves to.
        points.add(new Point("\u5206\u4eab\u4e00\u6b21" + getString(R.string.app_name) + "\u65b0\u95fb\u8d44\u8baf\u3002", "\u5e38\u89c4\u4efb\u52a1", "\u6bcf\u65e5\u5206\u4eab", "15"));
        points.add(new Point("\u9080\u8bf7\u597d\u53cb\u6ce8\u518c" + getString(R.string.app_name) + "\u3002", "\u9080\u8bf7\u597d\u53cb\u6ce8\u518c", "\u9080\u8bf7\u597d\u53cb\u6ce8\u518c", "100"));
        points.add(new Point("\u7ed1\u5b9a\u4e2a\u4eba\u624b\u673a\uff0c\u8d26\u53f7\u66f4\u5b89\u5168\u3002", "\u65b0\u4eba\u6ce8\u518c", "\u7ed1\u5b9a\u624b\u673a", "50"));
        points.add(new Point("\u5b8c\u6210\u4e2a\u4eba\u8d44\u6599\u586b\u5199\u3002", "\u65b0\u4eba\u6ce8\u518c", "\u5b8c\u5584\u8d44\u6599", "30"));
        // A default LinearLayoutManager lays the entries out as a single vertical list.
        rv_pointDesc.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PointDescAdapter(points);
        rv_pointDesc.setAdapter(adapter);
        // Once the list is attached, the outer NestedScrollView is scrolled back to its top-left
        // corner.
        contentSv.smoothScrollTo(0, 0);
    }


    private void setupViews() {
        // Binds every @BindView field and the @OnClick handler; any view access before this line
        // would hit null fields.
        ButterKnife.bind(this);
        mTitleTv.setText("积分说明");
        SpannableString q1 = new SpannableString(getString(R.string.mine_point_q1));
        // Colours only characters 0 and 1 of the first question, so the resource string must be at
        // least two characters long or setSpan throws; EXCLUSIVE_EXCLUSIVE keeps the colour from
        // spreading to text inserted at either edge.
        q1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.tc_5ba8ff)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        questionOneTv.setText(q1);
        SpannableString q2 = new SpannableString(getString(R.string.mine_point_q2));
        // The same two-character colouring is applied to the second question.
        q2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.tc_5ba8ff)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        questionTwoTv.setText(q2);
    }

    @OnClick({R.id.tvBack})
    public void onClick(View view) {
        // Only tvBack is wired to this handler, so this id check is the sole branch that acts.
        if (view.getId() == R.id.tvBack) {
            finish();
        }
    }
}
