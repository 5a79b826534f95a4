/*
 * Builds the title block above the limited-time offers: the activity title and, for a short-term
 * activity that has started but not ended, a live countdown to its end. onBindHolder draws the
 * countdown once through showCountdown, then starts the single CountdownExecutor owned by the
 * adapter. Each tick posts a redraw of the same holder until the activity is finishing.
 * showCountdown rebuilds a row of small code-built text views from a number of seconds by
 * splitting off days, hours, minutes and seconds. The Activity passed to the constructor builds
 * every view.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.core.CountdownExecutor;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.vlayout.BaseItemViewHolder;
import com.cloud.resources.vlayout.BaseViewHolder;
import com.cloud.resources.vlayout.OnSubViewListener;
import com.cloud.resources.vlayout.SubAdapter;
import com.cloud.resources.vlayout.VLayoutType;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ActivityInfo;
import com.pelvivel.mibao.credit.HomeSectionType;
import com.pelvivel.mibao.utils.CommonHelper;

public class LimitedTimeOffersTitleAdapter {

    private Activity activity = null;
    private String subKey = "";

    private OnSubViewListener<BaseViewHolder<SubjectItemViewHolder>, SubjectItemViewHolder, ActivityInfo> listener = new OnSubViewListener<BaseViewHolder<SubjectItemViewHolder>, SubjectItemViewHolder, ActivityInfo>() {

        @Override
        public void onBindHolder(String subKey, SubjectItemViewHolder vh, ActivityInfo activityInfo) {

            vh.ltoTitle.setText(activityInfo.getTitle());

            //短期活动类型才设定倒计时
            if (activityInfo.isShortTermActivity()) {
                // One clock reading serves both the window test and the remaining time, so the two
                // always agree.
                long nowTime = System.currentTimeMillis();

                //活动结束时间大于当前时间，活动开始时间小于等于当前时间才能进行倒计时
                if (activityInfo.getEndActivityTime() > nowTime && activityInfo.getStartActivityTime() <= nowTime) {
                    //离活动结束还剩多少时间
                    long stillTime = activityInfo.getEndActivityTime() - nowTime;
                    // Remaining milliseconds are cut to whole seconds, so 5500 ms gives 5. The
                    // first frame is drawn at once, so the row is filled before the executor's
                    // first tick.
                    if (stillTime > 0) {
                        showCountdown(vh, (int) (stillTime / 1000));

                        // There is one executor per adapter, so each start resets its total and
                        // makes this holder the one its ticks redraw. An activity that is not
                        // short-term, or is outside its window, starts nothing and leaves the
                        // countdown row as it was.
                        countdownExecutor.setCountdownTotalTime((int) (stillTime / 1000));
                        countdownExecutor.setExtras(vh);
                        countdownExecutor.start();
                    }
                }
            }
        }

        @Override
        public BaseViewHolder<SubjectItemViewHolder> onCreateHolder(String subKey) {
            SubjectItemViewHolder vh = new SubjectItemViewHolder();

            BaseViewHolder<SubjectItemViewHolder> baseViewHolder = new BaseViewHolder<>(vh.getContentView());

            baseViewHolder.setVH(vh);

            return baseViewHolder;
        }
    };

    public LimitedTimeOffersTitleAdapter(Activity activity, String subKey) {
        this.activity = activity;
        this.subKey = subKey;
    }

    public SubAdapter<BaseViewHolder<SubjectItemViewHolder>, SubjectItemViewHolder, ActivityInfo> getSubAdapter() {
        SubAdapter<BaseViewHolder<SubjectItemViewHolder>, SubjectItemViewHolder, ActivityInfo> subAdapter = new SubAdapter<>();

        // No data list is set here, and the layout is SingleObject. The group position is the
        // ordinal of LimitedTimeOffersTitle in HomeSectionType.
        subAdapter.setSubKey(subKey);
        subAdapter.setOnSubViewListener(listener);
        subAdapter.setVLayoutType(VLayoutType.SingleObject);

        subAdapter.setGroupPosition(HomeSectionType.LimitedTimeOffersTitle.ordinal());

        return subAdapter;
    }

    /**
     * Inner so it can reach the outer activity. The create helpers return fresh views built in
     * code, which showCountdown adds to ltoTimeLl in display order.
     */
    public class SubjectItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.lto_title)
        TextView ltoTitle;
        @BindView(R.id.lto_time_ll)
        LinearLayout ltoTimeLl;

        public SubjectItemViewHolder() {
            View convertView = View.inflate(activity, R.layout.lto_title_view, null);

            ButterKnife.bind(this, convertView);

            super.setContentView(convertView);
        }

        private TextView createLabelView() {
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            parms.gravity = Gravity.CENTER_VERTICAL;
            // Only the label carries a left margin, 14dp, which sets the start of the whole
            // countdown row.
            parms.setMargins(PixelUtils.dip2px(activity, 14), 0, 0, 0);
            TextView textView = new TextView(activity);
            textView.setLayoutParams(parms);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            textView.setTextColor(Color.parseColor("#555555"));
            textView.setText("倒计时：");
            return textView;
        }

        /**
         * str is drawn centered in 10sp white text on downtime_bg with 4dp horizontal padding. It
         * serves for the day count and for each two-digit hour, minute and second.
         */
        private TextView createTimeBlockView(String str) {
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            parms.gravity = Gravity.CENTER_VERTICAL;
            TextView textView = new TextView(activity);
            textView.setLayoutParams(parms);
            textView.setBackgroundResource(R.drawable.downtime_bg);
            textView.setGravity(Gravity.CENTER);
            int paddingValue = PixelUtils.dip2px(activity, 4);
            textView.setPadding(paddingValue, 0, paddingValue, 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textView.setTextColor(Color.WHITE);
            textView.setText(str);

            return textView;
        }

        private TextView createDayUnitView() {
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            parms.gravity = Gravity.CENTER_VERTICAL;
            TextView textView = new TextView(activity);
            textView.setLayoutParams(parms);
            textView.setGravity(Gravity.CENTER);
            int paddingValue = PixelUtils.dip2px(activity, 4);
            textView.setPadding(paddingValue, 0, paddingValue, 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            textView.setTextColor(Color.parseColor("#041d29"));
            textView.setText("天");

            return textView;
        }

        private TextView createColonView() {
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            parms.gravity = Gravity.CENTER_VERTICAL;
            TextView textView = new TextView(activity);
            textView.setLayoutParams(parms);
            textView.setGravity(Gravity.CENTER);
            int paddingValue = PixelUtils.dip2px(activity, 4);
            textView.setPadding(paddingValue, 0, paddingValue, 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            textView.setTextColor(Color.parseColor("#bfc5c9"));
            textView.setText(":");
            // Fake bold thickens the colon through its paint without needing a bold typeface.
            TextPaint paint = textView.getPaint();
            paint.setFakeBoldText(true);
            return textView;
        }
    }

    /**
     * position is a count of remaining seconds. The container is emptied first because every tick
     * calls this again and would otherwise append another copy of the row. Example: 90061 gives 1
     * day with 3661 left, then 1 hour with 61 left, then 1 minute and 1 second, shown as label, 1,
     * 天, 01, :, 01, :, 01.
     */
    private void showCountdown(SubjectItemViewHolder subjectItemViewHolder, int position) {
        if (subjectItemViewHolder.ltoTimeLl.getChildCount() > 0) {
            subjectItemViewHolder.ltoTimeLl.removeAllViews();
        }
        subjectItemViewHolder.ltoTimeLl.addView(subjectItemViewHolder.createLabelView());

        int DAY = 24 * 60 * 60;

        int stillDays = position / DAY;

        // The day block and its unit appear only for one day or more. After the days are removed,
        // hours are always under 24.
        if (stillDays > 0) {
            subjectItemViewHolder.ltoTimeLl.addView(subjectItemViewHolder.createTimeBlockView(String.valueOf(stillDays)));
            subjectItemViewHolder.ltoTimeLl.addView(subjectItemViewHolder.createDayUnitView());

            position -= stillDays * DAY;
        }

        int HOUR = 60 * 60;

        int stillHours = position / HOUR;
        // Values under 10 get a leading zero, so 5 shows as 05. Hours, minutes and seconds always
        // appear, even when zero.
        subjectItemViewHolder.ltoTimeLl.addView(subjectItemViewHolder.createTimeBlockView(String.valueOf(stillHours < 10 ? "0" + stillHours : stillHours)));
        subjectItemViewHolder.ltoTimeLl.addView(subjectItemViewHolder.createColonView());

        position -= stillHours * HOUR;

        int MINUTE = 60;

        int stillMinute = position / MINUTE;

        subjectItemViewHolder.ltoTimeLl.addView(subjectItemViewHolder.createTimeBlockView(String.valueOf(stillMinute < 10 ? "0" + stillMinute : stillMinute)));
        subjectItemViewHolder.ltoTimeLl.addView(subjectItemViewHolder.createColonView());

        position -= stillMinute * MINUTE;

        // Dividing by SECOND, which is 1, leaves the value unchanged, so stillSecond is whatever
        // is left after the minutes.
        int SECOND = 1;

        int stillSecond = position / SECOND;

        subjectItemViewHolder.ltoTimeLl.addView(subjectItemViewHolder.createTimeBlockView(String.valueOf(stillSecond < 10 ? "0" + stillSecond : stillSecond)));

    }

    /**
     * A raw CountdownExecutor assigned to a typed field. The holder set as extras in onBindHolder
     * arrives in onDoingExecutor as obj and is cast back.
     */
    private CountdownExecutor<SubjectItemViewHolder> countdownExecutor = new CountdownExecutor() {

        @Override
        protected void onDoingExecutor(int r, Object obj) {
            // r is passed on as the number of seconds that showCountdown lays out.
            refreshCountdown(r, (SubjectItemViewHolder) obj);
        }

        protected void refreshCountdown(final int r, final SubjectItemViewHolder vh) {
            // The finishing check and the redraw both run inside the Runnable given to
            // CommonHelper.post, not directly in the tick callback.
            CommonHelper.post(new Runnable() {
                @Override
                public void run() {
                    // Once the screen is left the countdown stops, so it no longer holds the screen.
                    if (activity != null && activity.isFinishing()) {
                        stop();
                        return;
                    }
                    showCountdown(vh, r);
                }
            });
        }
    };
}
