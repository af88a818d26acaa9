/*
 * Managed dialog whose create inflates a layout into a plain Dialog and keeps the inflated view
 * for getPromptView; prepare does nothing.
 */
package com.cyritro.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

/**
 * A managed dialog that shows a layout as its prompt view; the activity binds the view's widgets.
 */
public class SettingsGenericPromptDialog extends ManagedActivityDialog
{
	private String title;
	private int layoutId;
	private View promptView;

	public SettingsGenericPromptDialog(Activity activity, int dialogId, String title, int layoutId)
	{
		super(activity, dialogId);
		this.title = title;
		this.layoutId = layoutId;
	}

	public Dialog create()
	{
		// Each create replaces the view that getPromptView returns, which is null before the first
		// create.
		promptView = activity.getLayoutInflater().inflate(layoutId, null);
		Dialog dialog = new Dialog(activity);
		// requestWindowFeature must come before setContentView, which is why the title is settled
		// first.
		if (title == null)
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		else
			dialog.setTitle(title);
		dialog.setContentView(promptView);
		return dialog;
	}

	public void prepare(Dialog dialog)
	{
	}

	public View getPromptView()
	{
		return promptView;
	}
}
