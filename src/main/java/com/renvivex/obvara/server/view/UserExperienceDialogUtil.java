/*
 * Static helpers that build the consent dialogs on CommonDialog. showUserExperienceDialog opens
 * the privacy policy dialog unless the policy has already been accepted, and otherwise goes
 * straight to the user experience dialog. Agreeing to the policy stores the policy flag and then
 * opens the user experience dialog; rejecting it clears the flag and posts an exit-app action on
 * the EventBus. Either user experience choice records the key_is_handle_uep flag and switches user
 * experience on or off through UserExperienceUtil. createQuitDialog builds a separate confirmation
 * for leaving the plan. Clickable spans in the dialog texts dismiss their dialog and open a policy
 * page through the home view.
 */
package com.renvivex.obvara.server.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renvivex.obvara.server.R;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.util.UserExperienceUtil;
import com.renvivex.obvara.server.module.res.CommonDialog;

import app.AppContext;

import java.util.Locale;

import log.Logger;

import action.EventBus;

public abstract class UserExperienceDialogUtil {

  /**
   * Returns the dialog without showing it. The "quit" button switches user experience off, and the
   * "not now" button runs the caller's negativeListener.
   */
  public static Dialog createQuitDialog(Context context,
      DialogInterface.OnClickListener negativeListener,
      DialogInterface.OnCancelListener onCancelListener) {
    String quitDialogHint = context.getString(
        R.string.user_experience_plan_hint_quit,
        context.getString(R.string.support_email));
    SpannableString statementSpannable = new SpannableString(quitDialogHint);
    String careSpan = context.getString(R.string.support_email);
    // Only the first occurrence of the support email is made bold, and only when the formatted
    // hint contains it.
    if (quitDialogHint.contains(careSpan)) {
      int careSpanStart = quitDialogHint.indexOf(careSpan);
      statementSpannable.setSpan(new StyleSpan(Typeface.BOLD),
          careSpanStart, careSpanStart + careSpan.length(),
          Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }
    CommonDialog quitDialog =
        new CommonDialog.Builder(context)
            .setTitle(R.string.user_experience_plan_title_quit)
            .setContent(statementSpannable)
            .setWidth(context.getResources().getDimensionPixelSize(R.dimen.policy_dialog_width))
            .setCancelable(false)
            .setNegativeButton(R.string.user_experience_quit,
                (dialogInterface, i) -> declineQuit(dialogInterface, i))
            .setPositiveButton(R.string.user_experience_not_now,
                negativeListener)
            .setOnCancelListener(onCancelListener)
            .create();
    // The message is left-aligned instead of using the layout's default gravity.
    TextView messageView = quitDialog.getContentView().findViewById(R.id.id_dialog_message);
    messageView.setGravity(Gravity.START);
    return quitDialog;
  }

  /**
   * Checks the system locale rather than the app's; contains lets any language code that includes
   * "en" count as English.
   */
  private static boolean isEnglishLocale() {
    return Resources.getSystem().getConfiguration().locale.getLanguage()
        .contains(Locale.ENGLISH.getLanguage());
  }

  /**
   * Switches user experience off without setting key_is_handle_uep, unlike declineUserExperience.
   */
  private static void declineQuit(DialogInterface dialogInterface, int i) {
    UserExperienceUtil.enableUserExperience(false);
  }

  /**
   * Dismisses the dialog first, then clears the policy flag and asks for the app to exit.
   */
  private static void exitApp(DialogInterface dialog, int which) {
    dialog.dismiss();
    PreferenceStore.putValue("key_is_privacy_policy_on", false);
    EventBus.getInstance().post(new ScreenSettingAction("ConfigLogic.action_exit_app"));
  }

  /**
   * Stores the policy flag and then chains straight into the user experience dialog, which shows
   * itself; the dialog it returns is not kept here.
   */
  private static void agreePrivacyPolicy(Context context, DialogInterface dialog, int which) {
    dialog.dismiss();
    PreferenceStore.putValue("key_is_privacy_policy_on", true);
    createUserExperienceDialog(context);
  }

  /**
   * Setting key_is_handle_uep makes createUserExperienceDialog return null on later calls.
   */
  private static void declineUserExperience(DialogInterface dialog, int which) {
    PreferenceStore.putValue("key_is_handle_uep", true);
    UserExperienceUtil.enableUserExperience(false);
  }

  private static void agreeUserExperience(DialogInterface dialog, int which) {
    PreferenceStore.putValue("key_is_handle_uep", true);
    UserExperienceUtil.enableUserExperience(true);
  }

  /**
   * May return null when the user experience choice has already been made or the dialog is not
   * shown by default; any dialog returned is already showing.
   */
  public static Dialog showUserExperienceDialog(Context context) {
    return UserExperienceUtil.isPrivacyPolicyOn()
        ? createUserExperienceDialog(context) : createPrivacyPolicyDialog(context);
  }

  private static Dialog createPrivacyPolicyDialog(Context context) {
    // Protects against showing the policy again after it has been accepted.
    if (UserExperienceUtil.isPrivacyPolicyOn()) {
      Logger.info("UserExperienceDialogUtil", "Already handle privacy policy");
      return null;
    }
    Resources resources = context.getResources();

    String serviceTerm = resources.getString(R.string.user_experience_plan_terms_of_service);
    String privacyPolicy = resources.getString(R.string.user_experience_plan_privacy_policy);
    String dialogHint = resources.getString(R.string.user_experience_plan_privacy_policy_hint,
        serviceTerm, privacyPolicy);

    SpannableString statementSpannable = new SpannableString(dialogHint);
    // lastIndexOf links the last occurrence when a term appears more than once in the hint.
    int termsStart = dialogHint.lastIndexOf(serviceTerm);
    int policyStart = dialogHint.lastIndexOf(privacyPolicy);
    String privacyPolicyTitle = resources.getString(
        R.string.user_experience_plan_privacy_policy_title);

    CommonDialog privacyPolicyDialog =
        new CommonDialog.Builder(context)
            .setTitle(privacyPolicyTitle)
            .setWidth(resources.getDimensionPixelSize(R.dimen.policy_dialog_width))
            .setCancelable(false)
            .setNegativeButton(R.string.reject,
                (dialog, which) -> exitApp(dialog, which))
            .setPositiveButton(R.string.user_experience_agree,
                (dialog, which) -> agreePrivacyPolicy(context, dialog, which))
            .create();
    // A link is added only when the term is found after position 0; if it is absent (-1) or at the
    // very start, it stays plain text.
    if (termsStart > 0) {
      // On a click the dialog is dismissed first, then the terms page opens with the term text as
      // its title.
      statementSpannable.setSpan(new ClickableSpan() {
        @Override public void onClick(View widget) {
          privacyPolicyDialog.dismiss();
          AppContext.getUiProvider().getHomeView()
              .showPolicyPage(serviceTerm,
                  context.getString(R.string.url_of_terms_of_service));
        }
      }, termsStart, termsStart + serviceTerm.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (policyStart > 0) {
      statementSpannable.setSpan(new ClickableSpan() {
        @Override public void onClick(View widget) {
          privacyPolicyDialog.dismiss();
          AppContext.getUiProvider().getHomeView()
              .showPolicyPage(privacyPolicy,
                  context.getString(R.string.url_of_privacy_policy));
        }
      }, policyStart, policyStart + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    // The spanned text replaces the builder's content here. LinkMovementMethod is what delivers
    // clicks to the ClickableSpans, and the transparent highlight hides the pressed-link
    // background.
    final TextView messageView = privacyPolicyDialog.getContentView()
        .findViewById(R.id.id_dialog_message);
    messageView.setHighlightColor(Color.TRANSPARENT);
    messageView.setMovementMethod(LinkMovementMethod.getInstance());
    messageView.setText(statementSpannable);
    messageView.setLinkTextColor(resources.getColor(R.color.base_color_theme_main));
    messageView.setGravity(Gravity.START);
    // The dialog is shown here, before it is returned to the caller.
    privacyPolicyDialog.show();
    return privacyPolicyDialog;
  }

  private static Dialog createUserExperienceDialog(Context context) {
    // Both guards return null without building anything, so callers must handle a null dialog.
    if (UserExperienceUtil.isUepHandled()) {
      Logger.info("UserExperienceDialogUtil", "Already handle user experience");
      return null;
    }

    if (!UserExperienceUtil.isDialogShownByDefault(context)) {
      Logger.info("UserExperienceDialogUtil", "This customer can not show user experience dialog ");
      return null;
    }

    Resources resources = context.getResources();

    final CommonDialog dialog =
        new CommonDialog.Builder(context)
            .setTitle(R.string.user_experience_plan_title)
            .setWidth(resources.getDimensionPixelSize(R.dimen.policy_dialog_width))
            .setCancelable(false)
            .setNegativeButton(R.string.reject,
                (dialog2, which) -> declineUserExperience(dialog2, which))
            .setPositiveButton(R.string.user_experience_agree,
                (dialog2, which) -> agreeUserExperience(dialog2, which))
            .create();
    // The dialog is shown before its text is set; the message view is filled in afterwards.
    dialog.show();
    String supportEmail = resources.getString(R.string.support_email);
    String cliCkHint = resources.getString(R.string.user_experience_plan_dialog_hint_click);
    String emailStatement = resources.getString(R.string.user_experience_plan_dialog_hint,
        supportEmail, cliCkHint);
    // swap the order of the format arguments for English when configured
    if (resources.getBoolean(R.bool.revert_user_experience_content) && isEnglishLocale()) {
      emailStatement = resources.getString(R.string.user_experience_plan_dialog_hint,
          cliCkHint, supportEmail);
    }
    // set color and clickable for part of dialog statement
    SpannableString statementSpannable = new SpannableString(emailStatement);
    int clickStart = emailStatement.lastIndexOf(cliCkHint);
    // As in the policy dialog, the link is added only when the hint is found after the start of
    // the text.
    if (clickStart > 0) {
      statementSpannable.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          dialog.dismiss();
          AppContext.getUiProvider().getHomeView()
              .showPolicyPage(cliCkHint, context.getString(R.string.url_of_privacy_policy));
        }
      }, clickStart, clickStart + cliCkHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    final TextView messageView = dialog.getContentView().findViewById(R.id.id_dialog_message);
    messageView.setGravity(Gravity.START);
    messageView.setHighlightColor(Color.TRANSPARENT);
    messageView.setMovementMethod(LinkMovementMethod.getInstance());
    // Caps the message height at uep_webview_height, and LinkMovementMethod lets longer text
    // scroll within it.
    messageView.setMaxHeight(resources.getDimensionPixelSize(R.dimen.uep_webview_height));
    messageView.setText(statementSpannable);
    messageView.setLinkTextColor(resources.getColor(R.color.base_color_theme_main));
    return dialog;
  }

}
