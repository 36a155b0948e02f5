package com.example.innovation.fragment;

import androidx.fragment.app.Fragment;

import com.example.innovation.widgets.LoadingDialog;

/**
 * Base of the app's fragments: gives them the loading dialog of the screens.
 */
public class MyBaseFragment extends Fragment {

    /**
     * Returns the dialog unshown, with its message taken from resId; the caller shows it.
     */
    public LoadingDialog ShowDialog(int resId) {
        LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.setMessage(getString(resId));
        return dialog;
    }
}
