/*
 * Implementations are found by getDialogId, so each id must be unique within one DialogRegistry.
 */
package com.cyritro.dialog;

import android.app.Dialog;

/**
 * What the DialogRegistry needs of a managed dialog: its id, the creation of its Dialog and its
 * preparation before each show.
 */
public interface IDialogProtocol
{
	int getDialogId();

	Dialog create();

	void prepare(Dialog dialog);
}
