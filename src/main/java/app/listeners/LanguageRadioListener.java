/*
 * On a language selection, finds the language code, toasts its name with the localized "selected"
 * text, stores the code as "language", marks the activity initialized and applies the locale.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import app.helpers.LocaleHelper;
import app.helpers.ToastUtils;
import app.parental.AppPreferences;
import com.player.devplayer.activities.AppActivity;
import com.player.devplayer.activities.AppLanguageActivity;
import com.fenbetix.R;

public final class LanguageRadioListener implements RadioGroup.OnCheckedChangeListener
{
	public final AppLanguageActivity activity;
	public final String[] languageCodes;
	
	public LanguageRadioListener(AppLanguageActivity activity, String[] languageCodes)
	{
		this.activity = activity;
		this.languageCodes = languageCodes;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		int i = AppLanguageActivity.DEFAULT_VALUE;
		AppLanguageActivity this$0 = activity; String[] languageCodeArray = languageCodes;
		String languageCode = languageCodeArray[(this$0.getBinding().rgLanguage.getCheckedRadioButtonId())];
		String languageNameCapitalized = LocaleHelper.getLanguageName(languageCode);
		// The toast text is the name from LocaleHelper, a space, then the language_selected
		// string.
		String languageChangedText = languageNameCapitalized + " " + this$0.getString(R.string.language_selected);
		
		boolean isEmpty = true;
		if ((languageChangedText != null) && (languageChangedText.length() != 0)) { isEmpty = false; }
		if (!isEmpty)
		{
			ToastUtils.show(3000, 1, languageChangedText);
		}
		
		// Written before applyLocale, and apply updates the in-memory preferences at once, so any
		// read of "language" during applyLocale already sees the new code; a null editor skips
		// saving but the locale is still applied.
		SharedPreferences.Editor editor = AppPreferences.editor; if (editor != null) { editor.putString("language", languageCode); editor.apply(); }
		this$0.setInitialized(true);
		LocaleHelper.applyLocale(this$0);
	}
}
