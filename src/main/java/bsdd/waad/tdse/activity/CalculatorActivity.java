/*
 * Runs a keypad calculator. onClick maps each key's label to an action: digits and the point build
 * up mInput, while operator and equals keys call calculate. calculate folds mInput into mResult
 * using the pending mOperator and shows the result. The three fields hold all the state, and clear
 * resets them together. Operators have no precedence, so 2 + 3 × 4 gives 20.
 */
package bsdd.waad.tdse.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.SxBaseActivity;

/**
 * A four-function calculator that evaluates left to right, as the keys are pressed.
 */
public class CalculatorActivity extends SxBaseActivity implements View.OnClickListener {
    private TextView mDisplay;
    /**
     * Digits typed since the last operator; empty means no new operand has been started.
     */
    private final StringBuilder mInput = new StringBuilder();
    private double mResult;
    /**
     * Operator waiting for its right operand; null means the next operand replaces mResult instead
     * of combining with it.
     */
    private String mOperator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        mDisplay = findViewById(R.id.tv_display);
        ViewGroup keys = findViewById(R.id.gl_keys);
        // Every child of the key grid gets this listener, so each child must be a Button, because
        // onClick casts to one.
        for (int i = 0; i < keys.getChildCount(); i++) {
            keys.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Keys are told apart by their label text, so the labels in the layout must match the case
        // strings exactly.
        String key = ((Button) v).getText().toString();
        switch (key) {
            case "C":
                clear();
                mDisplay.setText("0");
                break;
            case "=":
                if (calculate()) {
                    // After equals the operator is dropped, so digits typed next start a new
                    // calculation instead of continuing from the result.
                    mOperator = null;
                }
                break;
            case "+":
            case "-":
            case "×":
            case "÷":
                // If calculate fails on division by zero it has already cleared, so the operator
                // is not stored.
                if (calculate()) {
                    mOperator = key;
                }
                break;
            case ".":
                // A second point in the same number is ignored.
                if (mInput.indexOf(".") >= 0) {
                    break;
                }
                // A leading point becomes "0." so both the display and parseDouble see a full
                // number.
                mInput.append(mInput.length() == 0 ? "0." : ".");
                mDisplay.setText(mInput);
                break;
            default:
                mInput.append(key);
                mDisplay.setText(mInput);
                break;
        }
    }

    /**
     * Applies the pending operator to the number typed since; a second operator key in a row only
     * replaces the pending one. Division by zero shows "错误" and starts over.
     */
    private boolean calculate() {
        // Returning true with mResult untouched is what lets a repeated operator key only swap
        // mOperator.
        if (mInput.length() == 0) {
            return true;
        }
        double value = Double.parseDouble(mInput.toString());
        mInput.setLength(0);
        if (mOperator == null) {
            mResult = value;
        } else if (mOperator.equals("+")) {
            mResult += value;
        } else if (mOperator.equals("-")) {
            mResult -= value;
        } else if (mOperator.equals("×")) {
            mResult *= value;
        } else if (value == 0) {
            clear();
            mDisplay.setText("错误");
            return false;
        } else {
            mResult /= value;
        }
        // Whole results below 1e15 in size show without ".0", so 6.0 shows as "6"; others, such as
        // 2.5, keep Double's form.
        mDisplay.setText(mResult == Math.rint(mResult) && Math.abs(mResult) < 1e15
                ? String.valueOf((long) mResult) : String.valueOf(mResult));
        return true;
    }

    private void clear() {
        mInput.setLength(0);
        mResult = 0;
        mOperator = null;
    }
}
