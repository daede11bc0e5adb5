/*
 * A vertical form field that inflates a label, an input, a divider, error text and a card-type
 * icon, then recolors the label and divider from focus and the latest validation state. The active
 * FieldValidator watches every text edit and reports states to a listener, which updates the error
 * text and the stored state. Losing focus runs a full validation; gaining focus resets the shown
 * state to VALID and forces the soft keyboard. setupValidation picks the validator and input
 * filters for each field kind, and error texts come from the strings given to setStrings.
 */
package com.microblink.view.blinkcard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.microblink.activity.edit.BlinkCardEditStrings;
import com.microblink.entities.recognizers.blinkcard.Issuer;
import com.microblink.library.R;
import com.microblink.photopay.secured.ThemeUtils;

import java.util.Locale;

import widget.CardTypeImageView;
import widget.ValueEditText;

public class LabeledEditText extends LinearLayout {

    private final Context context;
    private final ValueEditText editText;
    private final int errorColor;
    private final int accentColor;
    private final int dividerColor;
    private final int labelColor;
    private final CardTypeImageView cardIcon;
    private final TextView errorView;
    private final View divider;
    private final TextView labelView;
    /**
     * Listener most recently registered by setFieldValidator; onFocusGained and validate push
     * states through it, so error display and recoloring happen in one place.
     */
    private FieldValidator.ValidationStateListener validationStateListener;
    private FieldValidator fieldValidator;
    /**
     * Last state delivered to the listener; starting at VALID keeps the label and divider in
     * normal colors until a validator reports otherwise.
     */
    private FieldValidationState validationState = FieldValidationState.VALID;

    /**
     * Source of the error texts read by getErrorMessage; it must be set before any mapped
     * non-VALID state reaches the listener, or that lookup has no object to read from.
     */
    private BlinkCardEditStrings strings;

    public LabeledEditText(Context context) {
        this(context, null, 0);
    }

    public LabeledEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabeledEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

        // Inflating with this as root attaches the layout's children to this LinearLayout, which
        // is why findViewById below can find them.
        LinearLayout.inflate(context, R.layout.mb_view_labeled_edit_text, this);

        labelView = findViewById(R.id.tvLabel);
        errorView = findViewById(R.id.tvError);
        editText = findViewById(R.id.etValue);
        divider = findViewById(R.id.divider);
        cardIcon = findViewById(R.id.cardTypeImg);

        // Colors are resolved once from theme attributes; updateLabelColor and updateDividerColor
        // only choose among these stored values.
        errorColor = ThemeUtils.resolveColor(context, R.attr.mb_blinkcardEditErrorColor);
        accentColor = ThemeUtils.resolveColor(context, R.attr.colorAccent);
        dividerColor = ThemeUtils.resolveColor(context, R.attr.mb_blinkcardEditDividerColor);
        labelColor = ThemeUtils.resolveColor(context, R.attr.mb_blinkcardEditLabelTextColor);

        // extend the touch area of the EditText to its value container
        setupTouchDelegate();

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (isActivityFinishing(LabeledEditText.this)) {
                        // ignore focus gained while the activity is finishing
                        return;
                    }
                    onFocusGained(LabeledEditText.this);
                } else {
                    onFocusLost(LabeledEditText.this);
                }
            }
        });
        // Installing the plain validator here gives validationStateListener a value before any
        // focus change or validate call uses it.
        setFieldValidator(new PlainFieldValidator());
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On Done, focus moves from the field to its parent, so onFocusLost runs and
                // validates, and the keyboard is then hidden; returning false lets the default
                // editor action handling run too.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editText.clearFocus();
                    ((View) getParent()).requestFocus();
                    View focusedView = editText;
                    ((InputMethodManager) focusedView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
                return false;
            }
        });
        updateTextAlignment();
    }

    /**
     * Recolors to the accent colors because the field now has focus, toggles the soft keyboard
     * with a forced show, and reports VALID so any error text is hidden while the user edits.
     */
    static void onFocusGained(LabeledEditText lt) {
        lt.updateDividerColor();
        lt.updateLabelColor();
        InputMethodManager imm = (InputMethodManager) lt.context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        lt.validationStateListener.onValidationStateUpdate(FieldValidationState.VALID);
    }

    /**
     * Issuer detected from the current raw text; setupValidation uses it to pick the initial card
     * icon.
     */
    final Issuer getCardIssuer() {
        return CardNumberValidator.detectIssuer(editText.getText().toString());
    }

    /**
     * Contexts that are not an Activity count as not finishing, so focus gain is always handled
     * for them.
     */
    static boolean isActivityFinishing(LabeledEditText editText) {
        final Context context = editText.context;
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing();
        } else {
            return false;
        }
    }

    /**
     * On API 17 and above, text direction follows the locale and gravity follows the locale's
     * layout direction, e.g. an English locale gives LEFT and an Arabic one gives RIGHT; below 17,
     * isLtr stays false, so text is always right-aligned.
     */
    private void updateTextAlignment() {
        if (Build.VERSION.SDK_INT >= 17) {
            editText.setTextDirection(TEXT_DIRECTION_LOCALE);
        }

        boolean isLtr;

        if (Build.VERSION.SDK_INT >= 17) {
            isLtr = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR;
        } else {
            isLtr = false;
        }
        if (isLtr) {
            editText.setGravity(Gravity.LEFT);
        } else {
            editText.setGravity(Gravity.RIGHT);
        }
    }

    /**
     * Colors are refreshed first with the previous state; validate then stores the new state and
     * recolors again through the listener.
     */
    static void onFocusLost(LabeledEditText editText) {
        editText.updateDividerColor();
        editText.updateLabelColor();
        editText.validate();
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    /**
     * Runs the validator on the raw text, lets the listener update the error text and colors, and
     * returns true only for VALID.
     */
    public boolean validate() {
        FieldValidationState validationResult = fieldValidator.validate(editText.getText().toString());
        validationStateListener.onValidationStateUpdate(validationResult);
        return validationResult == FieldValidationState.VALID;
    }

    public void setStrings(BlinkCardEditStrings editStrings) {
        this.strings = editStrings;
    }

    public void setLabel(String labelText) {
        labelView.setText(labelText);
    }

    public String getValue() {
        return editText.getText().toString();
    }

    /**
     * The value passes through the current validator's reformatValue before display; setText then
     * fires the text watchers, including the validator itself.
     */
    public void setValue(final String value) {
        final String reformattedValue = fieldValidator.reformatValue(value);
        editText.setText(reformattedValue);
    }

    /**
     * Registers the validator as a text watcher and replaces validationStateListener with a new
     * listener. That listener maps each state to a message, shows the error view with that text or
     * hides it as GONE when the message is null, stores the state and recolors.
     */
    private void setFieldValidator(FieldValidator fieldValidator) {
        this.fieldValidator = fieldValidator;
        editText.addTextChangedListener(fieldValidator);
        fieldValidator.registerListener(validationStateListener = new FieldValidator.ValidationStateListener() {
            @Override
            public void onValidationStateUpdate(FieldValidationState fieldValidationState) {
                String errorMessage = getErrorMessage(LabeledEditText.this, fieldValidationState);
                validationState = fieldValidationState;
                if (errorMessage != null) {
                    errorView.setVisibility(VISIBLE);
                    errorView.setText(errorMessage);
                } else {
                    errorView.setVisibility(GONE);
                }
                updateDividerColor();
                updateLabelColor();
            }
        });
    }

    /**
     * States without a case, VALID among them, return null, which the listener treats as no error.
     */
    static String getErrorMessage(LabeledEditText text, FieldValidationState fieldValidationState) {
        String errorMessage = null;
        switch (fieldValidationState) {
            case INVALID_CARD_NUMBER:
                errorMessage = text.strings.errorInvalidCardNumber;
                break;
            case INVALID_IBAN:
                errorMessage = text.strings.errorInvalidIban;
                break;
            case INVALID_SECURITY_CODE:
                errorMessage = text.strings.errorInvalidSecurityCode;
                break;
            case INVALID_EXPIRY_DATE:
                errorMessage = text.strings.errorInvalidDate;
                break;
            case CARD_EXPIRED:
                errorMessage = text.strings.errorCardExpired;
                break;
            case REQUIRED_FIELD_MISSING:
                errorMessage = text.strings.errorRequiredFieldMissing;
                break;
        }
        return errorMessage;
    }

    /**
     * Priority is focus, then invalid state, then normal; e.g. an unfocused field holding
     * CARD_EXPIRED gets errorColor and switches to accentColor once it gains focus.
     */
    private void updateLabelColor() {
        if (editText.hasFocus()) {
            labelView.setTextColor(accentColor);
        } else if (validationState != FieldValidationState.VALID) {
            labelView.setTextColor(errorColor);
        } else {
            labelView.setTextColor(labelColor);
        }
    }

    /**
     * Uses the same priority as updateLabelColor, so the divider and label always change together.
     */
    private void updateDividerColor() {
        if (editText.hasFocus()) {
            divider.setBackgroundColor(accentColor);
        } else if (validationState != FieldValidationState.VALID) {
            divider.setBackgroundColor(errorColor);
        } else {
            divider.setBackgroundColor(dividerColor);
        }
    }

    private void setupTouchDelegate() {
        final View container = findViewById(R.id.containerValue);
        // Posted so the hit rectangles are read after layout, when the views have real sizes.
        container.post(new Runnable() {
            @Override
            public void run() {
                Rect editTextHitRect = new Rect();
                editText.getHitRect(editTextHitRect);
                Rect containerHitRect = new Rect();
                container.getHitRect(containerHitRect);
                // All four edges are taken from the container's hit rectangle, so touches anywhere
                // in that area are routed to the EditText.
                editTextHitRect.top = containerHitRect.top;
                editTextHitRect.bottom = containerHitRect.bottom;
                editTextHitRect.left = containerHitRect.left;
                editTextHitRect.right = containerHitRect.right;
                container.setTouchDelegate(new TouchDelegate(editTextHitRect, editText));
            }
        });
    }

    /**
     * setFilters replaces any earlier filters. The length caps are 23 characters for a card
     * number, 5 for expiry ("00/00"), 4 for CVV, and 40 with upper-casing for IBAN. OWNER only
     * upper-cases and keeps the plain validator, and any other kind changes nothing.
     */
    public void setupValidation(final FieldValidation validationType) {
        switch (validationType) {
            default:
                break;
            case CARD_NUMBER: {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
                setFieldValidator(new CardNumberValidator());
                cardIcon.setVisibility(VISIBLE);
                // The icon is set once from the current text; CardIssuerWatcher then handles later
                // edits.
                setCardIssuerIcon(getCardIssuer());
                editText.addTextChangedListener(new CardIssuerWatcher(this));
            }
            break;
            case EXPIRY_DATE:
                setFieldValidator(new ExpiryDateValidator());
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter("00/00".length())});
                break;
            case IBAN:
                editText.setFilters(new InputFilter[]{new InputFilter.AllCaps(),
                        new InputFilter.LengthFilter(40)});
                setFieldValidator(new IbanValidator());
                break;
            case CVV:
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter("0000".length())});
                setFieldValidator(new CvvValidator());
                break;
            case OWNER:
                editText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                break;
        }
    }

    /**
     * Maps the detected issuer to its drawable; any issuer without a case, including an undetected
     * one, gets the default card drawable.
     */
    private void setCardIssuerIcon(Issuer issuerId) {
        int resourceId;
        switch (issuerId) {
            case Visa:
                resourceId = R.drawable.mb_ic_visa;
                break;
            case Mastercard:
                resourceId = R.drawable.mb_ic_mastercard;
                break;
            case Diners:
                resourceId = R.drawable.mb_ic_diners_club;
                break;
            case Maestro:
                resourceId = R.drawable.mb_ic_maestro;
                break;
            case DiscoverCard:
                resourceId = R.drawable.mb_ic_discover;
                break;
            case ChinaUnionPay:
                resourceId = R.drawable.mb_ic_unionpay;
                break;
            case Jcb:
                resourceId = R.drawable.mb_ic_jcb;
                break;
            default:
                resourceId = R.drawable.mb_ic_default_card;
        }
        cardIcon.setImageResource(resourceId);
    }
}
