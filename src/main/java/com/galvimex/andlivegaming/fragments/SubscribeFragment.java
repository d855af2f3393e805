/*
 * Collects sign-up details (names, birth date, login, email, password and a terms radio),
 * validates them and sends one SUBSCRIBE_AND_LOGIN request. onViewCreated binds the views and
 * passes this fragment to the helper listener classes for the birthday, terms, save and sex views.
 * onSaveClick runs checkFields, requires the terms radio to be checked, shows a non-cancelable
 * progress dialog and hands the values in a Bundle to loadRequest. onRequestFinishedSuccess
 * dismisses the dialog and then broadcasts the logged-in intent and opens home, marks a login or
 * email as already used, or shows an error dialog; onRequestFinishedError only shows the error
 * dialog. The date picker writes the birthday text that getBirthDay later parses back into
 * milliseconds.
 */
package com.galvimex.andlivegaming.fragments;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.galvimex.andlivegaming.R;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.model.User;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.navigation.ActionReceiverUtils;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.andlivegaming.navigation.Navigator;
import com.galvimex.utils.ProgressDialogs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SubscribeFragment extends NetcoDataFragment implements DatePickerDialog.OnDateSetListener {

    public static final String DATEPICKER_TAG = "datepicker";

    public static final String FEMALE = "female";
    public static final String MALE = "male";

    public static final String EN = "en";

    /**
     * Created in onViewCreated only when the birthday field exists, opening on the current day.
     */
    public DatePickerDialog mDatePickerDialog;

    public EditText mLastName;

    public EditText mFistName;

    public EditText mBirthday;

    public EditText mLogin;

    public EditText mEmail;

    public EditText mPassword;

    public EditText mPasswordConfirm;

    public RadioButton mRadioCGU;

    /**
     * Sent as the gender parameter on save; starts as MALE and is given to the sex radio group
     * listener together with the fragment.
     */
    public String sex = MALE;

    public TextView mCGUText;

    public ImageView mCGUImage;

	public View mSaveButton;

	public RadioGroup radioSexGroup;

    /**
     * Set in onViewCreated; while it is null the first, last name and birth date checks skip their
     * required-field rules and pass.
     */
    public Resources mResources;

    public ProgressDialog mProgressDialog;

    /**
     * Separator onDateSet uses to build the birthday text, matching the slashes that getBirthDay
     * and checkBirthDate require.
     */
    public static final String SLASH = "/";

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subscribe, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mResources = getResources();
        this.mLastName = ((EditText) view.findViewById(R.id.name));
        this.mFistName = ((EditText) view.findViewById(R.id.first_name));
        this.mBirthday = ((EditText) view.findViewById(R.id.birthday));
        // Without a birthday view no picker is created, so onDateSet can never be reached from
        // this screen.
        if (mBirthday != null) {
            final Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, the same base onDateSet receives and shifts by one
            // when formatting.
            mDatePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            mBirthday.setOnClickListener(new SubscribeDatePickerListener(this));
        }
        this.mLogin = ((EditText) view.findViewById(R.id.login));
        this.mEmail = ((EditText) view.findViewById(R.id.email));
        this.mPassword = ((EditText) view.findViewById(R.id.password));
        this.mPasswordConfirm = ((EditText) view.findViewById(R.id.password_confirm));
        this.mRadioCGU = ((RadioButton) view.findViewById(R.id.cgu_radio));
        this.mCGUText = ((TextView) view.findViewById(R.id.cgu_text));
        this.mCGUText.setOnClickListener(new SubscribeCguCheckListener(this));
        this.mCGUImage = ((ImageView) view.findViewById(R.id.cgu_image));
        if (mCGUImage != null) {
            this.mCGUImage.setOnClickListener(new SubscribeWebviewListener(this));
        }
        this.mSaveButton = (findViewById(R.id.save_button));
        if (this.mSaveButton != null) {
            this.mSaveButton.setOnClickListener(new SubscribeSaveListener(this));
        }
		radioSexGroup = (RadioGroup) findViewById(R.id.sex_group);
		if (radioSexGroup != null) {
			radioSexGroup.setOnCheckedChangeListener(new SubscribeSexListener(this));
		}
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the receiver is tied to the
        // fragment instance rather than to its view.
        ActionReceiverUtils.registerReceiver(getActivity(), this.mActionLogged);
    }

    public void onDestroy() {
        super.onDestroy();
        ActionReceiverUtils.unregisterReceiver(getActivity(), this.mActionLogged);
    }

    /**
     * Nothing is sent unless checkFields passes; when it passes but the terms radio is unchecked,
     * a long toast is shown instead. First and last names are added only when non-null, while
     * birth_date is always added, as 0 when the text cannot be parsed.
     */
    protected void onSaveClick() {
        if (checkFields()) {
            if (mRadioCGU.isChecked()) {
                // false keeps the user from cancelling the dialog while the request runs;
                // onRequestFinishedSuccess dismisses it.
                showProgressDialog(false);
                RequestType request = RequestType.SUBSCRIBE_AND_LOGIN;
                String userName = getUserName();
                String email = getEmail();
                String password = getPassword();
                String fistName = getFistName();
                String lastName = getLastName();
                String gender = sex;
                long birthday = getBirthDay();
                Bundle params = new Bundle();
                params.putString("nickname", userName);
                params.putString("password", password);
                params.putString("email", email);
                if (fistName != null) {
                    params.putString("first_name", fistName);
                }
                if (lastName != null) {
                    params.putString("last_name", lastName);
                }
                params.putString("gender", gender);
                params.putLong("birth_date", birthday);
                loadRequest(request, params);
            } else if (getActivity() != null) {
                Toast.makeText(getActivity(), R.string.cgu_not_accepted, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns the field text, or null when the view was not found; the other text getters below
     * follow the same pattern.
     */
    protected String getEmail() {
        if ((mEmail != null) && (mEmail.getText() != null)) {
            return (mEmail.getText()).toString();
        }
        return null;
    }

    protected String getFistName() {
        if ((mFistName != null) && (mFistName.getText() != null)) {
            return (mFistName.getText()).toString();
        }
        return null;
    }

    /**
     * Returns epoch milliseconds at local midnight of the typed date, or 0 when the field is
     * missing, the text is not shaped as two digits/two digits/four digits, or parsing throws. The
     * order comes from R.string.date_format: if it contains mm/dd in any case, 03/04 reads as
     * March 4, otherwise as April 3 (dd/MM).
     */
    protected long getBirthDay() {
        long dateLong = 0;
        if ((mBirthday != null) && (mBirthday.getText() != null)) {
            final String birthday = (mBirthday.getText()).toString();
            final boolean isValidFormat = birthday.matches("([0-9]{2})/([0-9]{2})/([0-9]{4})");
            try {
                if (isValidFormat) {
                    Date date;
                    if (getString(R.string.date_format).toLowerCase().contains("mm/dd")) {
                        date = new SimpleDateFormat("MM/dd/yyyy").parse(birthday);
                    } else {
                        date = new SimpleDateFormat("dd/MM/yyyy").parse(birthday);
                    }
                    dateLong = date.getTime();
                }
            } catch (ParseException e) {
            }

        }
        return dateLong;
    }

    protected String getLastName() {
        if ((mLastName != null) && (mLastName.getText() != null)) {
            return (mLastName.getText()).toString();
        }
        return null;
    }

    protected String getUserName() {
        if ((mLogin != null) && (mLogin.getText() != null)) {
            return (mLogin.getText()).toString();
        }
        return null;
    }

    protected String getPassword() {
        if ((mPassword != null) && (mPassword.getText() != null)) {
            return (mPassword.getText()).toString();
        }
        return null;
    }

    protected String getPasswordConfirm() {
        if ((mPasswordConfirm != null) && (mPasswordConfirm.getText() != null)) {
            return (mPasswordConfirm.getText()).toString();
        }
        return null;
    }

    /**
     * Returns true only when all six checks pass.
     */
    public boolean checkFields() {
        // Every check runs so that all field errors are shown at once.
        boolean isValid = checkFirstName();
        isValid = checkLastName() && isValid;
        isValid = checkBirthDate() && isValid;
        isValid = checkEmail() && isValid;
        isValid = checkLogin() && isValid;
        return checkPassword() && isValid;
    }

    /**
     * The empty check applies only when R.bool.first_name_required is true; text of only spaces
     * passes, and a missing view passes too.
     */
    protected boolean checkFirstName() {
        boolean isValid = true;

        if ((this.mResources != null) && (this.mResources.getBoolean(R.bool.first_name_required))) {
            if ((this.mFistName != null) && (this.mFistName.getText().length() == 0)) {
                isValid = false;
                setFirstNameError();
            }
        }
        return isValid;
    }

    protected void setFirstNameError() {
        this.mFistName.setError(this.mResources.getString(R.string.error_first_name));
    }

    /**
     * Same rule as checkFirstName, driven by R.bool.last_name_required.
     */
    protected boolean checkLastName() {
        boolean isValid = true;

        if ((this.mResources != null) && (this.mResources.getBoolean(R.bool.last_name_required))) {
            if ((this.mLastName != null) && (this.mLastName.getText().length() == 0)) {
                isValid = false;
                setLastNameError();
            }
        }
        return isValid;
    }

    protected void setLastNameError() {
        this.mLastName.setError(this.mResources.getString(R.string.error_last_name));
    }

    /**
     * Runs only when R.bool.birth_date_required is true: empty text gets the empty message, any
     * other text not shaped like 12/34/5678 gets the invalid message. When not required, a badly
     * shaped value passes here and getBirthDay later sends 0.
     */
    protected boolean checkBirthDate() {
        boolean isValid = true;
        if ((this.mResources != null) && (this.mResources.getBoolean(R.bool.birth_date_required))) {
            if ((this.mBirthday != null) && (mBirthday.getText() != null)) {
                final String birthday = (this.mBirthday.getText()).toString();
                final boolean isValidFormat = birthday.matches("([0-9]{2})/([0-9]{2})/([0-9]{4})");
                if (!isValidFormat) {
                    if (birthday.isEmpty()) {
                        setBirthDayEmpty();
                    } else {
                        setBirthDayInvalid();
                    }
                    isValid = false;
                }
            }
        }
        return isValid;
    }

    protected void setBirthDayEmpty() {
        mBirthday.setError(mResources.getString(R.string.error_birthday_empty));
    }

    protected void setBirthDayInvalid() {
        mBirthday.setError(mResources.getString(R.string.error_birthday_invalid));
    }

    /**
     * Maps the AppUtils.compareLoginNames result: -1 passes, 0 marks the password field, 1 marks
     * both password fields with the confirmation message, and any other value fails without
     * marking a field.
     */
    protected boolean checkPassword() {
        boolean isValid = true;
        switch (AppUtils.compareLoginNames(getPassword(), getPasswordConfirm())) {
            case -1:
                break;
            case 0:
                isValid = false;
                if (this.mPassword != null) {
                    setPasswordError();
                }
                break;
            case 1:
                isValid = false;
                if (this.mPassword != null) {
                    setPasswordConfirmationError();
                }
                break;
            default:
                isValid = false;
                break;
        }
        return isValid;
    }

    protected void setPasswordError() {
        this.mPassword.setError(this.mResources.getString(R.string.error_password));
    }

    protected void setPasswordConfirmationError() {
        this.mPassword.setError(this.mResources.getString(R.string.error_password_confirmation));
        this.mPasswordConfirm.setError(this.mResources.getString(R.string.error_password_confirmation));
    }

    /**
     * Only -1 from AppUtils.validateEmail counts as valid; any other value fails and sets the
     * email error.
     */
    protected boolean checkEmail() {
        boolean isValid = true;
        if (AppUtils.validateEmail(getEmail()) != -1) {
            isValid = false;
            if (this.mEmail != null) {
                setEmailError();
            }
        }
        return isValid;
    }

    protected void setEmailError() {
        mEmail.setError(mResources.getString(R.string.error_email));
    }

    /**
     * Same convention as checkEmail, applying AppUtils.validateAlphanumeric to the login text.
     */
    protected boolean checkLogin() {
        boolean isValid = true;
        if (AppUtils.validateAlphanumeric(getUserName()) != -1) {
            isValid = false;
            if (this.mLogin != null) {
                setLoginError();
            }
        }
        return isValid;
    }

    protected void setLoginError() {
        this.mLogin.setError(this.mResources.getString(R.string.error_login));
    }

    /**
     * A new dialog is made unless one is already showing, so a repeated save reuses the visible
     * dialog; cancelable is applied to whichever dialog is kept.
     */
    public void showProgressDialog(boolean cancelable) {
        if ((this.mProgressDialog == null) || (!this.mProgressDialog.isShowing())) {
            this.mProgressDialog = ProgressDialogs.create(getActivity());
        }
        this.mProgressDialog.setCancelable(cancelable);
    }

    /**
     * Any exception thrown while dismissing is swallowed, so the result handlers go on to navigate
     * or show errors.
     */
    public void dismiss() {
        try {
            if ((this.mProgressDialog != null) && (this.mProgressDialog.isShowing())) {
                this.mProgressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * For a non-null user, dismisses the dialog, broadcasts AppUtils.userLoggedIntent and opens
     * home. With no user, the login_already_used and email_already_used flags decide: each set
     * flag puts an error on its field, and with neither set an error dialog is shown.
     */
    public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData)
    {
        switch (requestType) {
            case SUBSCRIBE_AND_LOGIN:
                User user = resultData.getParcelable("result");
                if (user != null) {
                    dismiss();
                    getActivity().sendBroadcast(AppUtils.userLoggedIntent());
                    Navigator.openHome(getActivity());
                } else {
                    boolean loginAlreadyExists = resultData.getBoolean("login_already_used", false);
                    boolean emailAlreadyExists = resultData.getBoolean("email_already_used", false);
                    dismiss();
                    if (loginAlreadyExists || emailAlreadyExists) {
                        if (loginAlreadyExists && mLogin != null) {
                            mLogin.setError(mResources.getString(R.string.error_login_already_used));
                        }
                        if (emailAlreadyExists && mEmail != null) {
                            mEmail.setError(mResources.getString(R.string.error_email_already_used));
                        }
                        return;
                    } else {
                        AppUtils.showErrorDialog(getActivity());
                        return;
                    }
                }
            default:
        }
    }

    /**
     * Leaves the progress dialog as it is and only shows the error dialog.
     */
    public void onRequestFinishedError(RequestType requestType, Bundle resultData)
    {
        switch (requestType) {
            case SUBSCRIBE_AND_LOGIN:
                AppUtils.showErrorDialog(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Built with the instance, before onCreate runs, so registering and unregistering get the same
     * non-null receiver.
     */
    private BroadcastReceiver mActionLogged = new SubscribeFinishReceiver(this);

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        final String dayString;
        if (day < 10) {
            dayString = "0" + String.valueOf(day);
        } else {
            dayString = String.valueOf(day);
        }
        final String monthString;
        if ((month + 1) < 10) {
            monthString = "0" + String.valueOf(month + 1);
        } else {
            monthString = String.valueOf(month + 1);
        }
        final String result;
        if (!getString(R.string.language).equalsIgnoreCase(EN)) {
            result = dayString + SLASH + monthString + SLASH + String.valueOf(year);
        } else {
            result = monthString + SLASH + dayString + SLASH + String.valueOf(year);
        }
        mBirthday.setText(result);
    }

}
