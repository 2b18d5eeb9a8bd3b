package com.fenrevia.noz_shz.plenigo;

import androidx.lifecycle.ViewModel;

import base.BaseFragment;

/** Activity-scoped paywall login state: the login screen that is open, if any. */
public class AuthViewModel extends ViewModel
{
    public final LoginWindow loginWindow = new LoginWindow();

    public static class LoginWindow
    {
        public BaseFragment fragment;

        /** Closes the open login screen. */
        public void close()
        {
            BaseFragment open = fragment;
            fragment = null;
            if (open != null)
            {
                open.close();
            }
        }
    }
}
