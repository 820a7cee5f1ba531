package com.example.a14409.countdownday.ui.view;

/**
 * MainFragment keeps a field of this type; the lists ask before deleting with an AlertDialog instead.
 */
public class DeleteDialog {
}
