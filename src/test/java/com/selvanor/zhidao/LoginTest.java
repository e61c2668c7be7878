/*
 * Drives login end to end: the landing screen's login button leads to the login form, and
 * submitting the phone and password must store a session token, keep the typed phone as the user's
 * phone and open the home screen.
 */
package com.selvanor.zhidao;

import com.base.util.TokenSp;
import com.selvanor.zhidao.activity.LoginActivity;
import com.selvanor.zhidao.activity.LoginCooperationActivity;
import com.selvanor.zhidao.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginTest extends AppTest {

    @Test
    public void landingLeadsToLoginAndLoginOpensHome() throws Exception {
        LoginCooperationActivity landing = start(LoginCooperationActivity.class);
        click(landing, R.id.rt_login);
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pass, PASSWORD);
        click(login, R.id.rt_login);
        // The token is only checked once it is non-empty, because the login request completes
        // after the click returns.
        waitFor(() -> !TokenSp.getSpToken().isEmpty());
        assertEquals(PHONE, SpUserInfo.getSpUserPhone());
        follow(MainActivity.class);
    }
}
