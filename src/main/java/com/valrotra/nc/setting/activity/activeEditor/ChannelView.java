/*
 * Shows plates of channels as titled sections in a 4-column grid and moves channels between the
 * first plate and the others when they are tapped. addPlate only collects the data, and
 * inflateData turns on refresh, which rebuilds one child view per title and per channel and tags
 * each with a ChannelAttr. onMeasure writes each child's position into its tag, and onLayout
 * places the child there. The plates lists are the only model: every tap changes them first and
 * then calls refresh, so the index captured by each click listener always matches the lists.
 * Setters called before inflateData only store their value.
 */
package com.valrotra.nc.setting.activity.activeEditor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valrotra.nc.databinding.CglMyChannelBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Channel editor: plates of channels shown as a 4-column grid under a title. The first plate is
 * "my channels" (with 编辑/完成 in its header), the others are the channels still to choose from.
 * <ul>
 * <li>A tap on a channel of another plate moves it to the end of mine: channelAdd.</li>
 * <li>In edit mode a tap on one of mine (past the fixed ones) moves it back to the plate of its
 * group (pid), or drops it when no plate has that group: channelDelect.</li>
 * <li>Outside edit mode a tap on one of mine: channelItemClick.</li>
 * </ul>
 * Plates are added with addPlate and shown by inflateData; an addPlate after that starts a new
 * set of plates (a reload).
 */
public class ChannelView extends ViewGroup {

    /**
     * Every callback that follows a change runs after refresh, so getMyChannel already returns the
     * new order when the listener is called.
     */
    public interface OnChannelListener {
        void channelEditStart();

        /**
         * position is the channel's index in my plate, fixed ones included.
         */
        void channelItemClick(int position, Channel channel);

        void channelEditFinish(List<Channel> channelList);

        /**
         * position is always the new last index of my plate.
         */
        void channelAdd(int position, Channel channel);

        /**
         * position is the index the channel had in my plate before it was removed; the channels
         * after it have already moved up by one.
         */
        void channelDelect(int position, Channel channel);
    }

    private static final int COLUMNS = 4;

    /**
     * plateTitles and plates are parallel lists: index i holds the title and channels of plate i,
     * and index 0 is my plate.
     */
    private final List<String> plateTitles = new ArrayList<>();
    /**
     * Each plate is a new list holding the channels passed to addPlate, so moving channels never
     * changes the caller's lists.
     */
    private final List<List<Channel>> plates = new ArrayList<>();
    /** Group id (pid) of the channels of each plate after the first, to send removed ones home. */
    private final Map<Integer, Integer> plateOfPid = new HashMap<>();
    /**
     * This is a count of leading indices in my plate; 0 lets every channel be removed.
     */
    private int channelFixedCount;
    private boolean editing;
    /**
     * Stays false until inflateData, and while it is false refresh does nothing; an addPlate while
     * it is true clears all plates first.
     */
    private boolean inflated;
    /**
     * Drawable resource ids; 0 means none was set, and channelItem then leaves that background
     * out.
     */
    private int normalBackground;
    private int editBackground;
    private int focusedBackground;
    private int normalTextColor = Color.DKGRAY;
    private int focusedTextColor = Color.DKGRAY;
    private boolean platesTitleBold;
    private OnChannelListener onChannelListener;

    /**
     * Pixel sizes taken from 8, 12 and 36 dp when the view is built; changing the density later
     * does not update them.
     */
    private final int gap;
    private final int edge;
    private final int cellHeight;

    public ChannelView(Context context) {
        this(context, null);
    }

    public ChannelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = dp(8);
        edge = dp(12);
        cellHeight = dp(36);
    }

    /** The first count channels of mine can't be removed. */
    public void setChannelFixedCount(int count) {
        channelFixedCount = count;
        refresh();
    }

    public void addPlate(String title, List<Channel> channels) {
        // A reload also ends edit mode, so the new set of plates starts in view mode with the 编辑
        // tip showing.
        if (inflated) {
            plateTitles.clear();
            plates.clear();
            plateOfPid.clear();
            inflated = false;
            editing = false;
        }
        int index = plates.size();
        plateTitles.add(title);
        plates.add(new ArrayList<>(channels));
        // Plate 0 is mine and is never a home, so its channels' pids are not recorded.
        if (index > 0) {
            for (Channel channel : channels) {
                // The first plate that holds a pid keeps it: if plates 1 and 3 both have channels
                // with pid 7, every removed pid-7 channel goes back to plate 1.
                if (!plateOfPid.containsKey(channel.getPid())) {
                    plateOfPid.put(channel.getPid(), index);
                }
            }
        }
    }

    /** Builds the views of the plates added so far. */
    public void inflateData() {
        // The flag must be set before refresh, because refresh returns at once while it is false.
        inflated = true;
        refresh();
    }

    public void setChannelNormalBackground(int drawableRes) {
        normalBackground = drawableRes;
        refresh();
    }

    public void setChannelEditBackground(int drawableRes) {
        editBackground = drawableRes;
        refresh();
    }

    /** Background of a channel while it is pressed. */
    public void setChannelFocusedBackground(int drawableRes) {
        focusedBackground = drawableRes;
        refresh();
    }

    public void setChannelNormalTextColor(int color) {
        normalTextColor = color;
        refresh();
    }

    /** Text colour of a channel while it is pressed. */
    public void setChannelFocusedTextColor(int color) {
        focusedTextColor = color;
        refresh();
    }

    public void setPlatesTitleBold(boolean bold) {
        platesTitleBold = bold;
        refresh();
    }

    public void setOnChannelItemClickListener(OnChannelListener listener) {
        onChannelListener = listener;
    }

    /** A copy of my channels in their current order. */
    public List<Channel> getMyChannel() {
        // Returns an empty list before any addPlate; a copy, so changes made by the caller do not
        // reach the view.
        return plates.isEmpty() ? new ArrayList<>() : new ArrayList<>(plates.get(0));
    }

    private void refresh() {
        if (!inflated) {
            return;
        }
        // The order of children is plate 0's header, its channels, then each later plate's title
        // and channels; onMeasure's row breaks depend on this order.
        removeAllViews();
        for (int group = 0; group < plates.size(); group++) {
            View title = group == 0 ? myHeader() : plateTitle(plateTitles.get(group));
            // Every child carries a ChannelAttr tag, and onMeasure and onLayout cast the tags
            // without checking them.
            title.setTag(attr(ChannelAttr.TITLE, group, null));
            addView(title);
            List<Channel> channels = plates.get(group);
            for (int i = 0; i < channels.size(); i++) {
                addView(channelItem(group, i, channels.get(i)));
            }
        }
        // The new children have not been measured yet, so a full measure and layout pass is needed
        // before they can be shown.
        requestLayout();
        invalidate();
    }

    private View myHeader() {
        // The binding is inflated against this view for its layout params but is not attached;
        // refresh adds it with addView.
        CglMyChannelBinding header = CglMyChannelBinding.inflate(LayoutInflater.from(getContext()), this, false);
        header.tvTitle.setText(plateTitles.get(0));
        header.tvTitle.setTypeface(null, platesTitleBold ? Typeface.BOLD : Typeface.NORMAL);
        header.tvSubTitle.setText(editing ? "点击移除" : "点击进入");
        header.tvTipEdit.setText("编辑");
        header.tvTipFinish.setText("完成");
        header.tvTipEdit.setVisibility(editing ? GONE : VISIBLE);
        header.tvTipFinish.setVisibility(editing ? VISIBLE : GONE);
        // Refreshes before notifying, so the header tips and the remove backgrounds have switched
        // by the time channelEditStart runs.
        header.tvTipEdit.setOnClickListener(v -> {
            editing = true;
            refresh();
            if (onChannelListener != null) {
                onChannelListener.channelEditStart();
            }
        });
        header.tvTipFinish.setOnClickListener(v -> {
            editing = false;
            refresh();
            if (onChannelListener != null) {
                // The listener gets a copy of my channels in their final order after all edits.
                onChannelListener.channelEditFinish(getMyChannel());
            }
        });
        return header.getRoot();
    }

    private TextView plateTitle(String title) {
        TextView view = new TextView(getContext());
        view.setText(title);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTypeface(null, platesTitleBold ? Typeface.BOLD : Typeface.NORMAL);
        view.setPadding(0, dp(8), 0, 0);
        return view;
    }

    private TextView channelItem(int group, int index, Channel channel) {
        TextView view = new TextView(getContext());
        view.setText(channel.getName());
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // A ColorStateList uses the first state that matches, so the pressed entry must come
        // before the empty catch-all.
        view.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                new int[]{focusedTextColor, normalTextColor}));
        // Only my channels at or past channelFixedCount take the edit look, and only while
        // editing.
        boolean removable = group == 0 && editing && index >= channelFixedCount;
        // With no edit background set, removable cells fall through to the normal background, so
        // edit mode does not change how they look.
        if (removable && editBackground != 0) {
            view.setBackgroundResource(editBackground);
        } else if (normalBackground != 0) {
            // The pressed drawable is added first for the same first-match reason; without a
            // focused background the normal one shows in every state.
            StateListDrawable background = new StateListDrawable();
            if (focusedBackground != 0) {
                background.addState(new int[]{android.R.attr.state_pressed},
                        ContextCompat.getDrawable(getContext(), focusedBackground));
            }
            background.addState(new int[]{}, ContextCompat.getDrawable(getContext(), normalBackground));
            view.setBackground(background);
        }
        view.setTag(attr(ChannelAttr.CHANNEL, group, channel));
        // group and index are fixed when the view is built; they stay correct because every change
        // to plates is followed by a refresh that builds new listeners.
        view.setOnClickListener(v -> onChannelClick(group, index));
        return view;
    }

    private void onChannelClick(int group, int index) {
        Channel channel = plates.get(group).get(index);
        // A tap on any plate but mine adds the channel to mine, in edit mode or not.
        if (group > 0) {
            plates.get(group).remove(index);
            plates.get(0).add(channel);
            refresh();
            if (onChannelListener != null) {
                onChannelListener.channelAdd(plates.get(0).size() - 1, channel);
            }
        } else if (editing) {
            // Fixed channels ignore taps in edit mode and send no callback.
            if (index < channelFixedCount) {
                return;
            }
            plates.get(0).remove(index);
            // A missing home means no later plate had this pid when it was added, so the channel
            // is dropped from every plate.
            Integer home = plateOfPid.get(channel.getPid());
            // Checked against plates.size() as well, so a home index that is out of range drops
            // the channel instead of failing.
            if (home != null && home < plates.size()) {
                plates.get(home).add(channel);
            }
            refresh();
            if (onChannelListener != null) {
                onChannelListener.channelDelect(index, channel);
            }
        } else if (onChannelListener != null) {
            onChannelListener.channelItemClick(index, channel);
        }
    }

    private static ChannelAttr attr(int type, int group, Channel channel) {
        ChannelAttr attr = new ChannelAttr();
        attr.type = type;
        attr.groupIndex = group;
        attr.channel = channel;
        // Each view gets its own PointF, which onMeasure fills in and onLayout reads.
        attr.coordinate = new PointF();
        return attr;
    }

    /** Titles take a full row; channels fill rows of COLUMNS equal cells. Positions go to each ChannelAttr. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width has no usable size, so the screen width is used instead.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        int left = getPaddingLeft() + edge;
        int inner = Math.max(0, width - left - getPaddingRight() - edge);
        // Example: width 1080 px at density 3 with no padding gives edge 36 and gap 24, so inner
        // 1008 and cellWidth (1008 - 72) / 4 = 234.
        int cellWidth = Math.max(0, (inner - gap * (COLUMNS - 1)) / COLUMNS);
        int y = getPaddingTop() + edge;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ChannelAttr attr = (ChannelAttr) child.getTag();
            if (attr.type == ChannelAttr.TITLE) {
                // A title that follows a part-filled row first closes that row.
                if (column > 0) {
                    y += cellHeight + gap;
                    column = 0;
                }
                // Titles span the inner width and take whatever height their text needs.
                child.measure(MeasureSpec.makeMeasureSpec(inner, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                attr.coordinate.set(left, y);
                y += child.getMeasuredHeight() + gap;
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
                // With the example above, the four columns start at x = 36, 294, 552 and 810.
                attr.coordinate.set(left + column * (cellWidth + gap), y);
                column++;
                if (column == COLUMNS) {
                    column = 0;
                    y += cellHeight + gap;
                }
            }
        }
        // Closes a last row that is only partly filled, so its cells are inside the measured
        // height.
        if (column > 0) {
            y += cellHeight + gap;
        }
        // The height is the height of the content, limited by the parent's spec through
        // resolveSize.
        setMeasuredDimension(width, resolveSize(y + getPaddingBottom() + edge, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses the coordinates stored by the last onMeasure; l, t, r and b are not needed
            // because child positions are relative to this view.
            PointF point = ((ChannelAttr) child.getTag()).coordinate;
            int x = (int) point.x;
            int y = (int) point.y;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    private int dp(float value) {
        // The cast drops any fraction: 12 dp at density 2.625 is 31.5 and becomes 31 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
