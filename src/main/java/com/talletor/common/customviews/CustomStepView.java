/*
 * Three-step progress header built from the stepper_layout layout. The constructor inflates it
 * into this RelativeLayout, caches the step circles, step names and two connecting lines, then
 * shows step 0. setStepCount drives every later change by setting enabled, pressed, text and
 * colour on those cached views for counts 0 to 3.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.corprewardz.R;

public class CustomStepView extends RelativeLayout {

    private TextView stepOne,stepTwo,stepThree,stepOneName,stepTwoName ,stepThreeName;

    private View lineOne,lineTwo;
    /**
     * Kept for ContextCompat.getColor in setStepCount.
     */
    private Context context;

    public CustomStepView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context=context;
        // Inflating with this as root attaches the layout's children to this view, so the returned
        // view is this and the lookups below search its children.
        View view=LayoutInflater.from(context).inflate(R.layout.stepper_layout,this);
        stepOne=view.findViewById(R.id.tvStepOne);
        stepTwo=view.findViewById(R.id.tvStepTwo);
        stepThree=view.findViewById(R.id.tvStepThree);
        stepOneName=view.findViewById(R.id.tvStepOneName);
        stepTwoName=view.findViewById(R.id.tvStepTwoName);
        stepThreeName=view.findViewById(R.id.tvStepThreeName);
        lineOne=view.findViewById(R.id.viewOne);
        lineTwo=view.findViewById(R.id.viewTwo);

        // Must come after every findViewById above, because setStepCount dereferences all the
        // cached views.
        setStepCount(0);

    }

    public void setStepCount(int count)
    {
        // There is no default branch, so a count outside 0 to 3 leaves the views exactly as they
        // were.
        switch (count) {
            // In case 0 only step one's name uses gray_medium; the other two names use app_color.
            case 0:
                stepOne.setEnabled(false);
                stepOne.setPressed(false);
                stepOneName.setTextColor(ContextCompat.getColor(context,R.color.gray_medium));

                stepTwo.setPressed(false);
                stepTwo.setEnabled(false);
                stepTwoName.setTextColor(ContextCompat.getColor(context,R.color.app_color));

                stepThree.setEnabled(false);
                stepThree.setPressed(false);
                stepThreeName.setTextColor(ContextCompat.getColor(context,R.color.app_color));
                stepOne.setText("1");
                stepTwo.setText("2");
                stepThree.setText("3");
                break;
            // Case 1 is the only case that sets the two line colours; the other cases leave
            // whatever colour the lines last had.
            case 1:
                stepOne.setPressed(false);
                stepOne.setEnabled(true);
                stepOneName.setTextColor(ContextCompat.getColor(context,R.color.app_color));

                stepTwo.setPressed(false);
                stepTwo.setEnabled(false);
                stepTwoName.setTextColor(ContextCompat.getColor(context,R.color.app_color));

                stepThree.setPressed(false);
                stepThree.setEnabled(false);
                stepThreeName.setTextColor(ContextCompat.getColor(context,R.color.app_color));
                stepOne.setText("1");
                stepTwo.setText("2");
                stepThree.setText("3");
                lineOne.setBackgroundColor(ContextCompat.getColor(context,R.color.gray_medium));
                lineTwo.setBackgroundColor(ContextCompat.getColor(context,R.color.gray_medium));
                break;
            // From case 2 on, a completed step is shown enabled and pressed with its number text
            // cleared, e.g. case 2 blanks step one while steps two and three keep 2 and 3. Pressed
            // is set directly here as a display state, not from touch.
            case 2:
                stepOne.setEnabled(true);
                stepOne.setPressed(true);
                stepOneName.setTextColor(ContextCompat.getColor(context,R.color.gray_medium));

                stepTwo.setPressed(false);
                stepTwo.setEnabled(true);
                stepTwoName.setTextColor(ContextCompat.getColor(context,R.color.app_color));

                stepThree.setEnabled(false);
                stepThree.setPressed(false);
                stepThreeName.setTextColor(ContextCompat.getColor(context,R.color.app_color));
                stepOne.setText("");
                stepTwo.setText("2");
                stepThree.setText("3");
                break;
            case 3:
                stepOne.setPressed(true);
                stepOne.setEnabled(true);
                stepOneName.setTextColor(ContextCompat.getColor(context,R.color.gray_medium));
                stepTwo.setPressed(true);
                stepTwo.setEnabled(true);
                stepTwoName.setTextColor(ContextCompat.getColor(context,R.color.gray_medium));
                stepThree.setPressed(true);
                stepThree.setEnabled(true);
                stepThreeName.setTextColor(ContextCompat.getColor(context,R.color.gray_medium));
                stepOne.setText("");
                stepTwo.setText("");
                stepThree.setText("");
                break;
        }
    }
}
