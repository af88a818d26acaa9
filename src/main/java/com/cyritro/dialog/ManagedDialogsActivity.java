/*
 * Base activity that runs its subclass's registerDialogs during onCreate and routes the
 * one-argument onCreateDialog into the two-argument form.
 */
package com.cyritro.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

/**
 * An activity whose dialogs are managed ones, registered when it is created, before any is shown.
 */
public abstract class ManagedDialogsActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		registerDialogs();
	}

	// A host that calls the one-argument form still reaches the activity's onCreateDialog(int, Bundle).
	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Activity's own onCreateDialog(int, Bundle) calls back into onCreateDialog(int), so
		// subclasses must override the two-argument form.
		return onCreateDialog(id, null);
	}

	public abstract void registerDialog(IDialogProtocol dialog);

	public abstract void registerDialogs();

	public abstract void dialogFinished(ManagedActivityDialog dialog, int buttonId);
}
