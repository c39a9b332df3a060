/*
 * Checks LoginSessionManager's stored profile. Before any session it reports not logged in, empty
 * name and email, score 0 and data version 1. After a login the score and version setters each
 * replace only their own value, and a second manager reads the same values back.
 */
package com.dalvolin.engmalhin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginSessionManagerTest {

    @Test
    public void profileReadsBackWholeScoreAndVersionReplaceOnlyThemselvesDefaultsWhenEmpty() {
        LoginSessionManager session = new LoginSessionManager(RuntimeEnvironment.getApplication());
        LoginProfileDataModel empty = session.getLoginProfile();
        assertFalse(session.isLogin());
        assertEquals("", empty.getLogin_name());
        assertEquals("", empty.getLogin_email());
        assertEquals(0, session.getScoreCount());
        assertEquals(1, session.getDataVersionCode());

        // The profile starts with score 7; createScoreSession then replaces it, so the score read
        // back is 9.
        session.createLoginSession(new LoginProfileDataModel(true, "Asha", "asha@example.com", 7));
        session.createScoreSession(9);
        session.createDataVersionSession(3);

        // A new manager on the same application reads what the first one stored.
        LoginProfileDataModel profile = new LoginSessionManager(RuntimeEnvironment.getApplication()).getLoginProfile();
        assertTrue(profile.isLoginStatus());
        assertEquals("Asha", profile.getLogin_name());
        assertEquals("asha@example.com", profile.getLogin_email());
        assertEquals(9, profile.getLogin_score());
        assertEquals(3, session.getDataVersionCode());
    }
}
