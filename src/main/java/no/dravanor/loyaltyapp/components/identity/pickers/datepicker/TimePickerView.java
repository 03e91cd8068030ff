/*
 * Builds a date wheel picker and wires its buttons. The Builder collects texts, colours, sizes, a
 * date range and listeners. The constructor copies them into fields and then calls initView once.
 * initView inflates the top bar (or a custom layout), creates a TimeWheelHelper over the
 * timepicker container, and configures it in this order: year range, date range, start date,
 * labels, styling. Pressing submit reads the wheel's date string back into a Date for the select
 * listener. Either button then dismisses the picker.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.datepicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chivorn.datetimeoptionspicker.R;

import com.chivorn.datetimeoptionspicker.lib.WheelView;

import java.util.Calendar;
import java.util.Date;

import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.pickers.datetime.wheel.TimeWheelHelper;

public class TimePickerView extends com.chivorn.datetimeoptionspicker.view.BasePickerView implements View.OnClickListener {
    private OnTimeSelectListener onTimeSelectListener;
    private OnCancelListener onCancelListener;
    private int layoutRes;
    private com.chivorn.datetimeoptionspicker.listener.CustomListener customListener;
    private int gravity = Gravity.CENTER;
    private String submitText;
    private String cancelText;
    private String titleText;
    private int titleSize;
    private int submitSize;
    private int itemTextSize;
    private int backgroundColor;
    private int topbarColor;
    private int submitColor;
    private int cancelColor;
    private int titleColor;
    private int xOffset;
    private int yOffset;
    private boolean cancelable;
    private TextView titleView;
    private Button submitButton;
    private Button cancelButton;
    TimeWheelHelper wheelTime;
    /**
     * Six wheel flags handed to TimeWheelHelper. The Builder default turns on only the first
     * three, and submit parses exactly three date parts.
     */
    private boolean[] type;
    /**
     * Initial date for the wheels. applyRange may replace it with a range bound, and it stays null
     * when neither a date nor a range is given.
     */
    private Calendar selectedDate;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Zero means unset. initView applies the year pair only when both years are non-zero and
     * ordered.
     */
    private int startYear;
    private int endYear;
    private boolean textCenter;
    private boolean visibleLabel;
    private boolean dividerVisible;
    private boolean centerLabel;
    private int wheelGravity;
    private int dividerColor;
    private boolean cyclic;
    private WheelView.DividerType dividerType;
    private String labelYear;
    private String labelMonth;
    private String labelDay;
    private String labelHour;
    private String labelMinute;
    private String labelSecond;
    private int yearOffset;
    private int monthOffset;
    private int dayOffset;
    private int hourOffset;
    private int minuteOffset;
    private int secondOffset;
    /**
     * Overwritten in the constructor by the Builder's value, which the Builder's constructor also
     * sets to 1.6.
     */
    private float lineSpacingMultiplier = 1.6f;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View view);
    }

    public interface OnCancelListener {
        void onCanceled();
    }

    /**
     * Every setting is copied before initView runs, because initView reads only these fields and
     * never the Builder. No validation happens here; the range and year checks live in initView.
     */
    public TimePickerView(Builder builder) {
        super(builder.context);
        this.onTimeSelectListener = builder.onTimeSelectListener;
        this.onCancelListener = builder.onCancelListener;
        this.gravity = builder.gravity;
        this.type = builder.type;
        this.submitText = builder.submitText;
        this.cancelText = builder.cancelText;
        this.titleText = builder.titleText;
        this.submitColor = builder.submitColor;
        this.cancelColor = builder.cancelColor;
        this.titleColor = builder.titleColor;
        this.backgroundColor = builder.backgroundColor;
        this.topbarColor = builder.topbarColor;
        this.submitSize = builder.submitSize;
        this.titleSize = builder.titleSize;
        this.itemTextSize = builder.itemTextSize;
        this.endYear = builder.endYear;
        this.startYear = builder.startYear;
        this.endDate = builder.endDate;
        this.startDate = builder.startDate;
        this.selectedDate = builder.selectedDate;
        this.cyclic = builder.cyclic;
        this.textCenter = builder.textCenter;
        this.visibleLabel = builder.visibleLabel;
        this.dividerVisible = builder.dividerVisible;
        this.labelYear = builder.labelYear;
        this.labelMonth = builder.labelMonth;
        this.labelDay = builder.labelDay;
        this.labelHour = builder.labelHour;
        this.labelMinute = builder.labelMinute;
        this.labelSecond = builder.labelSecond;
        this.xOffset = builder.xOffset;
        this.yOffset = builder.yOffset;
        this.centerLabel = builder.centerLabel;
        this.wheelGravity = builder.wheelGravity;
        this.dividerColor = builder.dividerColor;
        this.dividerType = builder.dividerType;
        this.lineSpacingMultiplier = builder.lineSpacingMultiplier;
        this.cancelable = builder.cancelable;
        this.customListener = builder.customListener;
        this.layoutRes = builder.layoutRes;
        this.decorView = builder.decorView;
        this.initView(builder.context);
    }

    // Keeps the selected date inside the range; falls back to the start (or only) bound.
    private void applyRange() {
        // Passed even when one bound is null, because initView also calls this method for a
        // one-sided range.
        this.wheelTime.setRangeDate(this.startDate, this.endDate);
        if (this.startDate != null && this.endDate != null) {
            // Bounds compare in milliseconds and are inclusive, so a selected date exactly equal
            // to either bound is kept. Example: range 2000-01-01..2010-12-31 with selected
            // 1990-05-05 falls below the start, so the start is used.
            if (this.selectedDate == null || this.selectedDate.getTimeInMillis() < this.startDate.getTimeInMillis() || this.selectedDate.getTimeInMillis() > this.endDate.getTimeInMillis()) {
                // The same Calendar instance as startDate is shared here, not a copy.
                this.selectedDate = this.startDate;
            }
        } else if (this.startDate != null) {
            this.selectedDate = this.startDate;
        } else if (this.endDate != null) {
            this.selectedDate = this.endDate;
        }

    }

    /**
     * Reached only from initView, after its non-zero and ordering check.
     */
    private void applyYearRange() {
        this.wheelTime.setStartYear(this.startYear);
        this.wheelTime.setEndYear(this.endYear);
    }

    /**
     * Reads Calendar.YEAR, MONTH and DAY_OF_MONTH (fields 1, 2 and 5) from the selected date, or
     * from now when there is none. The wheels always start at 12:00:00 whatever time the selected
     * date carries.
     */
    private void applyCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        int year;
        int month;
        int day;
        if (this.selectedDate == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(1);
            month = calendar.get(2);
            day = calendar.get(5);
        } else {
            year = this.selectedDate.get(1);
            month = this.selectedDate.get(2);
            day = this.selectedDate.get(5);
        }

        // Month stays 0-based as Calendar returns it. Example: selected 15 March 2020 gives
        // setPicker(2020, 2, 15, 12, 0, 0).
        this.wheelTime.setPicker(year, month, day, 12, 0, 0);
    }
    /**
     * contentContainer, findViewById and the default colour fields used below are inherited from
     * BasePickerView. The base setup calls therefore run before anything is inflated into the
     * container.
     */
    private void initView(Context context) {
        this.setDialogOutSideCancelable(this.visibleLabel);
        this.initViews(this.dividerColor);
        this.init();
        this.initEvents();
        // Without a custom listener the default layout's top bar is inflated and wired. With one,
        // layoutRes is inflated and handed to the listener, and titleView and both buttons stay
        // null. Either layout must contain R.id.timepicker, because that lookup follows both
        // branches.
        if (this.customListener == null) {
            LayoutInflater.from(context).inflate(LayoutRes.customdatetimeoptionspicker_time, this.contentContainer);
            this.titleView = (TextView) this.findViewById(R.id.tvTitle);
            this.submitButton = (Button) this.findViewById(R.id.btnSubmit);
            this.cancelButton = (Button) this.findViewById(R.id.btnCancel);
            // These tags are the only way onClick tells the two buttons apart.
            this.submitButton.setTag("submit");
            this.cancelButton.setTag("cancel");
            this.submitButton.setOnClickListener(this);
            this.cancelButton.setOnClickListener(this);
            // Null or empty texts fall back to the picker library's string resources.
            this.submitButton.setText(TextUtils.isEmpty(this.submitText) ? context.getResources().getString(R.string.datetimeoptionspicker_submit) : this.submitText);
            this.cancelButton.setText(TextUtils.isEmpty(this.cancelText) ? context.getResources().getString(R.string.datetimeoptionspicker_cancel) : this.cancelText);
            this.titleView.setText(TextUtils.isEmpty(this.titleText) ? "" : this.titleText);
            // A colour of 0 counts as unset and selects the inherited default. An explicit 0
            // therefore cannot be chosen for the text, title, top bar or background.
            this.submitButton.setTextColor(this.submitColor == 0 ? this.pickerview_timebtn_nor : this.submitColor);
            this.cancelButton.setTextColor(this.cancelColor == 0 ? this.pickerview_timebtn_nor : this.cancelColor);
            this.titleView.setTextColor(this.titleColor == 0 ? this.pickerview_topbar_title : this.titleColor);
            this.submitButton.setTextSize(this.submitSize);
            // The cancel button uses submitSize as well; there is no separate cancel size.
            this.cancelButton.setTextSize(this.submitSize);
            this.titleView.setTextSize(this.titleSize);
            RelativeLayout rv_topbar = (RelativeLayout) this.findViewById(R.id.rv_topbar);
            rv_topbar.setBackgroundColor(this.topbarColor == 0 ? this.pickerview_bg_topbar : this.topbarColor);
        } else {
            this.customListener.customLayout(LayoutInflater.from(context).inflate(this.layoutRes, this.contentContainer));
        }

        LinearLayout timePickerView = (LinearLayout) this.findViewById(R.id.timepicker);
        timePickerView.setBackgroundColor(this.backgroundColor == 0 ? this.bgColor_default : this.backgroundColor);
        // The wheel helper exists only from here on. Methods that touch wheelTime, such as submit
        // and setCyclic, rely on the constructor having run initView.
        this.wheelTime = new TimeWheelHelper(context, timePickerView, this.type, this.dividerVisible, this.gravity, this.itemTextSize);
        this.wheelTime.setTextCenter(this.textCenter);
        // Example: 1950..2010 is applied. A reversed 2010..1950, or either year left at 0, skips
        // the call entirely.
        if (this.startYear != 0 && this.endYear != 0 && this.startYear <= this.endYear) {
            this.applyYearRange();
        }

        // Both bounds present but reversed skips applyRange entirely, so the range is not set and
        // selectedDate is left as given.
        if (this.startDate != null && this.endDate != null) {
            if (this.startDate.getTimeInMillis() <= this.endDate.getTimeInMillis()) {
                this.applyRange();
            }
        } else if (this.startDate != null && this.endDate == null || this.startDate == null && this.endDate != null) {
            this.applyRange();
        }

        // Runs after the range step, so the wheels open on the possibly replaced selectedDate.
        this.applyCurrentDate();
        this.wheelTime.setLabels(this.labelYear, this.labelMonth, this.labelDay, this.labelHour, this.labelMinute, this.labelSecond);
        this.wheelTime.setItemOffsets(this.yearOffset, this.monthOffset, this.dayOffset, this.hourOffset, this.minuteOffset, this.secondOffset);
        this.setOutSideCancelable(this.visibleLabel);
        this.wheelTime.setCyclic(this.cyclic);
        this.wheelTime.setGravity(this.wheelGravity);
        this.wheelTime.setDividerType(this.dividerType);
        this.wheelTime.setLineSpacingMultiplier(this.lineSpacingMultiplier);
        this.wheelTime.setXOffset(this.xOffset);
        this.wheelTime.setYOffset(this.yOffset);
        this.wheelTime.setCenterLabel(this.centerLabel);
    }


    @Override
    public boolean isDialog() {
        // Reports dialog mode from the cancelable flag copied from the Builder, which defaults to
        // false.
        return this.cancelable;
    }

    @Override
    public void onClick(View v) {
        // The cast and equals need a String tag on the clicked view. Any view not tagged "submit"
        // is treated as cancel.
        if (((String) v.getTag()).equals("submit")) {
            this.submit();
        } else {
            this.onCancelListener.onCanceled();
        }

        // Dismissal follows both paths, after the listener calls have returned.
        this.dismiss();
    }

    public void submit() {
        if (this.onTimeSelectListener != null) {
            // The wheel reports the date as "year-month-day"; the time is fixed at noon.
            String[] e = this.wheelTime.getTime().split("-");
            // Fields not set below, such as minutes, seconds and milliseconds, keep the current
            // time's values from getInstance.
            Calendar ca = Calendar.getInstance();
            // Uses Calendar fields 1, 2, 5 and 11 (YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY), and
            // the month is shifted back to 0-based. Example: "2021-7-4" gives 4 July 2021 at
            // 12:xx. A non-numeric part throws NumberFormatException, and fewer than three parts
            // throw ArrayIndexOutOfBoundsException.
            ca.set(1, Integer.parseInt(e[0]));
            ca.set(2, Integer.parseInt(e[1]) - 1);
            ca.set(5, Integer.parseInt(e[2]));
            ca.set(11, 12);
            this.onTimeSelectListener.onTimeSelect(ca.getTime(), this.clickView);
        }

    }

    /**
     * Lets the wheels wrap around from their last item to their first.
     */
    public void setCyclic(boolean cyclic) {
        // Updates the live wheels only. The cyclic field is read just once, during initView.
        this.wheelTime.setCyclic(cyclic);
    }

    /**
     * build() constructs and configures the view at once, so setters called afterwards do not
     * affect an instance that has already been built.
     */
    public static class Builder {
        public ViewGroup decorView;
        private int gravity = Gravity.CENTER;
        private String submitText;
        private String cancelText;
        private String titleText;
        private int titleSize;
        private int submitSize;
        private int itemTextSize;
        private int backgroundColor;
        private int topbarColor;
        private int submitColor;
        private int cancelColor;
        private int titleColor;
        private int xOffset;
        private int yOffset;
        private boolean cancelable;
        private Context context;
        private OnTimeSelectListener onTimeSelectListener;
        private OnCancelListener onCancelListener;
        /**
         * Year, month and day wheels on; hour, minute and second wheels off.
         */
        private boolean[] type = new boolean[]{true, true, true, false, false, false};
        private boolean visibleLabel;
        private Calendar selectedDate;
        private Calendar startDate;
        private Calendar endDate;
        private int startYear;
        private int endYear;
        private boolean textCenter;
        private boolean dividerVisible;
        private boolean centerLabel;
        private int wheelGravity;
        private int dividerColor;
        private WheelView.DividerType dividerType;
        private boolean cyclic;
        private String labelYear;
        private String labelMonth;
        private String labelDay;
        private String labelHour;
        private String labelMinute;
        private String labelSecond;
        private int yearOffset;
        private int monthOffset;
        private int dayOffset;
        private int hourOffset;
        private int minuteOffset;
        private int secondOffset;
        private com.chivorn.datetimeoptionspicker.listener.CustomListener customListener;
        private int layoutRes;
        private float lineSpacingMultiplier;

        public Builder(Context context, OnTimeSelectListener listener, OnCancelListener onCancelListener) {
            // Defaults: button text 17, title and item text 18, centred labels, no divider,
            // non-cyclic wheels, line spacing 1.6.
            this.submitSize = 17;
            this.titleSize = 18;
            this.itemTextSize = 18;
            this.visibleLabel = true;
            this.cyclic = false;
            this.textCenter = false;
            this.dividerVisible = false;
            this.centerLabel = true;
            this.lineSpacingMultiplier = 1.6F;
            // The same layout the default branch inflates. layoutRes is read only when a custom
            // listener is set.
            this.layoutRes = LayoutRes.customdatetimeoptionspicker_time;
            this.context = context;
            this.onTimeSelectListener = listener;
            this.onCancelListener = onCancelListener;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.submitColor = backgroundColor;
            return this;
        }

        public Builder setDate(Calendar date) {
            // Stored by reference. The view may later replace it with a range bound, but it never
            // modifies this object.
            this.selectedDate = date;
            return this;
        }

        public Builder setRangeDate(Calendar startDate, Calendar endDate) {
            // Either bound may be null. initView decides how a one-sided or reversed range is
            // handled.
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.wheelGravity = gravity;
            return this;
        }

        public Builder setLabels(String labelYear, String labelMonth, String labelDay, String labelHour, String labelMinute, String labelSecond) {
            this.labelYear = labelYear;
            this.labelMonth = labelMonth;
            this.labelDay = labelDay;
            this.labelHour = labelHour;
            this.labelMinute = labelMinute;
            this.labelSecond = labelSecond;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }

        public Builder setDividerType(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.cancelColor = textColor;
            return this;
        }

        public Builder setDividerColorText(String dividerColorText) {
            this.cancelText = dividerColorText;
            return this;
        }

        public Builder setItemTextSize(int itemTextSize) {
            this.itemTextSize = itemTextSize;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            // Copied straight into the inherited decorView field before initView runs.
            this.decorView = decorView;
            return this;
        }


    }
}
