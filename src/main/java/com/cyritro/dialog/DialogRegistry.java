/*
 * Maps dialog ids to their IDialogProtocol, with a later registration under the same id replacing
 * the earlier one, and forwards create and prepare to whichever is registered under an id.
 */
package com.cyritro.dialog;

import android.app.Dialog;
import android.util.SparseArray;

/**
 * Keeps the managed dialogs of an activity by their ids, for its onCreateDialog and
 * onPrepareDialog.
 */
public class DialogRegistry
{
	private SparseArray<IDialogProtocol> dialogs = new SparseArray<IDialogProtocol>();

	public void registerDialog(IDialogProtocol dialog)
	{
		dialogs.put(dialog.getDialogId(), dialog);
	}

	public Dialog create(int id)
	{
		return dialogs.get(id).create();
	}

	public void prepare(Dialog dialog, int id)
	{
		dialogs.get(id).prepare(dialog);
	}
}
