/*
 * Stand-in for BetterItemTouchHelper (a third-party ItemTouchHelper variant): an ItemTouchHelper that also
 * reports the finger going down on an item, moving and coming up again, with the item and the touch
 * point, also while the helper drags the item.
 */
package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

public class BetterItemTouchHelper extends ItemTouchHelper {

    public interface HandleEventWithXY {
        void handleDown(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float x, float y);

        void handleMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float x, float y);

        void handleUp(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float x, float y);
    }

    private final HandleEventWithXY handler;
    private RecyclerView.ViewHolder touched;
    private MotionEvent lastEvent;
    private long lastEventTime;
    private int lastAction;

    public BetterItemTouchHelper(Callback callback, HandleEventWithXY handler) {
        super(callback);
        this.handler = handler;
    }

    @Override
    public void attachToRecyclerView(final RecyclerView recyclerView) {
        if (recyclerView != null) {
            // Added before the helper's own listener, so it sees every event the list does not yet
            // handle itself (a down event always); once the list takes the gesture over (dragging,
            // scrolling) the events come through its touch listener instead.
            recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    report(rv, e);
                    return false;
                }
            });
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    report(recyclerView, e);
                    return false;
                }
            });
        }
        super.attachToRecyclerView(recyclerView);
    }

    private void report(RecyclerView recyclerView, MotionEvent e) {
        // The same event can reach both listeners; events are reused, so time and action count too.
        if (e == lastEvent && e.getEventTime() == lastEventTime && e.getActionMasked() == lastAction) {
            return;
        }
        lastEvent = e;
        lastEventTime = e.getEventTime();
        lastAction = e.getActionMasked();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                touched = child == null ? null : recyclerView.getChildViewHolder(child);
                if (touched != null) {
                    handler.handleDown(recyclerView, touched, e.getX(), e.getY());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touched != null) {
                    handler.handleMove(recyclerView, touched, e.getX(), e.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touched != null) {
                    RecyclerView.ViewHolder holder = touched;
                    touched = null;
                    handler.handleUp(recyclerView, holder, e.getX(), e.getY());
                }
                break;
        }
    }
}
