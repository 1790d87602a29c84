/*
 * Draws a chart of integer values on a horizontal grid: setData stores the values, x-axis labels,
 * the maximum and the grid step, and each onDraw paints the grid lines, one dashed vertical line
 * with a label per value, a dot with a frame image for each value, and the number above each
 * nonzero point. onSizeChanged fixes the plot area once, from the first size it receives. The draw
 * steps depend on their order: drawDashedLines fills xPositions, drawPoints turns them into
 * points, and drawLabels reads those points. setData must therefore run before the first draw, and
 * the labels list needs at least one entry per value.
 */
package com.prinetra.university.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.prinetra.university.common_work.R;

import java.util.ArrayList;

/**
 * 折线图View
 */
public class LineGraphicView extends View {
    private static final String TAG = "LineGraphicView";
    private Paint paint;
    private Resources resources;
    /**
     * Values to plot, one point and one dashed line each; a value of exactly 0 still gets a dot,
     * but no frame image and no number.
     */
    private ArrayList<Integer> values;
    private Context context;
    private int viewWidth;
    private int viewHeight;
    //坐标轴长度
    private int axesHeight = 0;
    //坐标轴距离左边的距离
    private int axesLeft;
    //坐标轴距离顶部的距离
    private int topOffset = 30;
    //是否是第一次初始化
    private boolean firstLayout = true;
    //最大值,用来计算折点高度
    private float maxValue;
    //间隔值
    private int step;
    /**
     * X coordinate of each value's dashed line, rebuilt by drawDashedLines on every draw and read
     * by index in getPoints.
     */
    private ArrayList<Integer> xPositions = new ArrayList<>();
    /**
     * X-axis labels, read at the same index as values, so there must be at least one label per
     * value.
     */
    private ArrayList<String> labels;
    /**
     * Pixels reserved under the plot area; the first layout sets axesHeight to the view height
     * minus this.
     */
    private int bottomMargin = 80;
    //折点图片
    protected Bitmap frameBitmap;
    private DisplayMetrics displayMetrics;
    /**
     * Number of grid intervals; drawGrid draws gridCount + 1 horizontal lines.
     */
    private int gridCount;
    /**
     * Dot radius in raw pixels, not scaled by screen density.
     */
    private static final int POINT_RADIUS = 12;
    /**
     * Screen positions of the values, replaced by drawPoints on each draw and then read by
     * drawLabels.
     */
    private Point[] points;

    public LineGraphicView(Context context) {
        this(context,null);
    }

    public LineGraphicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }



    private void init() {
        resources = context.getResources();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Decoded once; its width and height decide where the image and the value text sit above
        // each point.
        frameBitmap = BitmapFactory.decodeResource(resources, R.drawable.blue_button_frame);
        displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Only the first size is used, and later size changes keep the same plot area. axesHeight
        // is derived only while it is still 0; for example, a 480 px tall view gives 480 - 80 =
        // 400.
        if (firstLayout) {
            viewHeight = getHeight();
            viewWidth = getWidth();

            if (axesHeight == 0) {
                axesHeight = viewHeight - bottomMargin;
            }
            // The same inset is applied on both the left and right ends of the grid lines.
            axesLeft = resources.getDimensionPixelSize(R.dimen.axes_left_width);
            firstLayout = false;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        //画表格
        drawGrid(canvas);
        //画虚线
        drawDashedLines(canvas);
        //画点
        drawPoints(canvas);
        //画标签
        drawLabels(canvas);
    }

    /**
     * 画标签
     * @param canvas
     */
    private void drawLabels(Canvas canvas) {
        paint.setColor(resources.getColor(R.color.white));
        paint.setTextSize(resources.getDimensionPixelSize(R.dimen.label_text));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < points.length; i++) {
            //当值为0的时候，没有图片的高度
            if (!"0".equals(String.valueOf(values.get(i)))){
                // The text is centered on the point's x, with its baseline raised by half the
                // image height plus half the margin dimension.
                canvas.drawText(String.valueOf(values.get(i)),points[i].x,points[i].y-frameBitmap.getHeight()/2 - resources.getDimension(R.dimen.point_text_margin)/2,paint);
            }

        }
    }

    /**
     * 画折点
     * @param canvas
     */
    private void drawPoints(Canvas canvas) {
        points = getPoints();
        paint.setColor(resources.getColor(R.color.tc_5ba8ff));
        paint.setStrokeWidth(resources.getDimension(R.dimen.line_width));
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < points.length; i++) {
            //画折点
            canvas.drawCircle(points[i].x,points[i].y,POINT_RADIUS,paint);
            //画bitmap
            if (!"0".equals(String.valueOf(values.get(i)))){
                //图片的x位置：中心点的x的值-图片的宽度的1/2
                //图片的y位置：中心点的y的值-图片的高度-图片与中心点之间的距离（这样计算就不会出现高度不一致的情况[因为增加的图片的高度]）
                canvas.drawBitmap(frameBitmap,points[i].x-frameBitmap.getWidth()/2,points[i].y-frameBitmap.getHeight()-resources.getDimension(R.dimen.point_text_margin),paint);
            }

        }

    }
    /**
     * 画表格
     * @param canvas
     */
    private void drawGrid(Canvas canvas) {
        paint.setStrokeWidth(resources.getDimension(R.dimen.axes_width));
        for (int i = 0; i < gridCount + 1; i++) {
            //画表格（横向）
            paint.setColor(i == 0 ? resources.getColor(R.color.line_cccccf) : resources.getColor(R.color.line_f3f3f5));
            //Y轴的原点是在图表的左下角
            canvas.drawLine(axesLeft, axesHeight - (axesHeight / gridCount) * i + topOffset, viewWidth - axesLeft, axesHeight - (axesHeight / gridCount) * i + topOffset, paint);

        }

    }

    /**
     * 画虚线
     * @param canvas
     */
    private void drawDashedLines(Canvas canvas) {
        // Cleared first so positions from the previous draw don't pile up and shift the indexes
        // that getPoints reads.
        xPositions.clear();
        //画虚线
        for (int i = 0; i < values.size(); i++) {


            // One value sits at the center; several are spread evenly from axesLeft + 100. For
            // example, width 1080, axesLeft 40 and five values give (1080 - 80 - 200) / 4 = 200,
            // so x = 140, 340, 540, 740, 940.
            int xPos;
            //当只有一个值的时候，要放在中心位置
            if (values.size() == 1){
                xPos = viewWidth/2;
            }else{
                //两边要各自缩进100的距离
                xPos = ((viewWidth - axesLeft * 2  - 200 )/ (values.size() - 1)) * i + axesLeft + 100;
            }
            xPositions.add(xPos);

            //画虚线
            Path path = new Path();
            path.moveTo(xPos, topOffset);
            path.lineTo(xPos, axesHeight  + topOffset);
            DashPathEffect effect = new DashPathEffect(new float[]{20, 8}, 1);
            // A separate Paint carries the dash effect, so the shared paint used by the other draw
            // steps is not left dashed.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setPathEffect(effect);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(resources.getColor(R.color.line_cccccf));
            paint.setStrokeWidth(resources.getDimension(R.dimen.axes_width));

            canvas.drawPath(path, paint);

            //取第i（虚线的个数）个值绘制X坐标轴的文字
            drawAxisText(labels.get(i), xPos, axesHeight  + topOffset + resources.getDimensionPixelSize(R.dimen.axes_text_margin), canvas);
        }
    }

    /**
     * 画折线
     * @param canvas
     */
    private void drawPolyline(Canvas canvas) {
        points = getPoints();
        paint.setColor(resources.getColor(R.color.tc_5ba8ff));
        paint.setStrokeWidth(resources.getDimension(R.dimen.line_width));
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < points.length - 1; i++) {
            Point point = points[i];
            Point pointTemp = points[i + 1];
            //画线
            canvas.drawLine(point.x, point.y, pointTemp.x, pointTemp.y, paint);

        }
    }

    /**
     * Uses its own Paint; y is the text baseline, placed below the axis by the axes_text_margin
     * dimension.
     */
    private void drawAxisText(String label, int x, int y, Canvas canvas) {
        Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setTextSize(resources.getDimensionPixelSize(R.dimen.axes_text));
        paintText.setColor(resources.getColor(R.color.tc_999999));
        paintText.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, x, y, paintText);
    }
    private Point[] getPoints() {
        // Each value is scaled against maxValue up from the bottom of the plot. For example, value
        // 50 of 100 with axesHeight 400 gives 400 - (int)(400 * 0.5) = 200, then + topOffset 30 =
        // 230.
        Point[] tempPoints = new Point[values.size()];
        for (int i = 0; i < values.size(); i++) {
            //注意！！！ int和float计算，乘积取整数
            int yHeight = axesHeight - (int) (axesHeight * (values.get(i) / maxValue)) ;
            tempPoints[i] = new Point(xPositions.get(i), yHeight + topOffset);
        }
        return tempPoints;
    }

    /**
     * @param data      数据list
     * @param labels    标签list
     * @param divisor   最大值
     * @param increment 间隔
     */
    public void setData(ArrayList<Integer> data, ArrayList<String> labels, float divisor, int increment) {
        this.maxValue = divisor;
        this.step = increment;
        points = new Point[data.size()];
        this.labels = labels;
        values = data;
        // The cast binds to divisor before the division, so maximum 100 and increment 20 give 5
        // grid intervals.
        gridCount = (int) divisor / increment;
        // invalidate schedules onDraw, where all positions are worked out from the new data.
        invalidate();
    }
}
