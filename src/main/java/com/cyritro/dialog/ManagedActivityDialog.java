/*
 * Keeps the activity and the id that show() passes to Activity.showDialog; subclasses still supply
 * create and prepare.
 */
package com.cyritro.dialog;

import android.app.Activity;

/**
 * A dialog that its activity manages under an id: show() goes through the activity's
 * onCreateDialog and onPrepareDialog.
 */
public abstract class ManagedActivityDialog implements IDialogProtocol
{
	protected Activity activity;
	private int dialogId;

	public ManagedActivityDialog(Activity activity, int dialogId)
	{
		this.activity = activity;
		this.dialogId = dialogId;
	}

	public int getDialogId()
	{
		return dialogId;
	}

	@SuppressWarnings("deprecation")
	public void show()
	{
		// showDialog calls onCreateDialog only on an id's first showing and onPrepareDialog on
		// every showing.
		activity.showDialog(dialogId);
	}
}
