/*
 * Exercises StorageHelper's static store against the test application. Each test saves values and
 * reads them back, and one re-runs init to show they survive reloading. It also covers defaults
 * before any save, histories parsed from JSON array text, and that clear brings back the
 * launcher's agreement dialog.
 */
package com.pelnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StorageHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void init() {
        // Every test needs StorageHelper initialised with this test's application before any read
        // or write.
        StorageHelper.init(context);
    }

    @Test
    public void loginFollowsTheToken() {
        // Login follows the token: saving one makes isLogin true, and both clearToken and
        // removeToken leave the token empty and isLogin false.
        assertFalse(StorageHelper.isLogin());
        StorageHelper.saveToken("t1");
        assertEquals("t1", StorageHelper.getToken());
        assertTrue(StorageHelper.isLogin());
        StorageHelper.clearToken();
        assertEquals("", StorageHelper.getToken());
        assertFalse(StorageHelper.isLogin());
        StorageHelper.saveToken("t2");
        StorageHelper.removeToken();
        assertEquals("", StorageHelper.getToken());
        assertFalse(StorageHelper.isLogin());
    }

    @Test
    public void accountDataIsReadBackAfterInit() {
        // Before any save, the user id reads empty, money 0 and VIP false.
        assertEquals("", StorageHelper.getUserId());
        assertEquals(0, StorageHelper.getOwnMoney());
        assertFalse(StorageHelper.isVip());
        StorageHelper.saveUserId("u");
        StorageHelper.saveUid("uid");
        StorageHelper.saveAccountInfo("info");
        StorageHelper.saveUserIcon("icon");
        StorageHelper.saveUserIconUrl("iconUrl");
        StorageHelper.saveUserNickName("nick");
        StorageHelper.saveUserType("type");
        StorageHelper.saveUserStatus("status");
        StorageHelper.saveRenZhen("renzhen");
        StorageHelper.saveLocation("loc");
        StorageHelper.saveWXCodeInfo("code");
        StorageHelper.saveWXUnionId("union");
        StorageHelper.saveWXNickName("wxnick");
        StorageHelper.saveWXHeadImg("head");
        StorageHelper.saveOpenId("open");
        StorageHelper.saveZaloToken("zalo");
        StorageHelper.saveZaloRefreshToken("refresh");
        StorageHelper.saveIMUsername("imuser");
        StorageHelper.saveIMPassword("impass");
        StorageHelper.saveInviteCode("invite");
        StorageHelper.saveInviteLink("link");
        StorageHelper.saveShareContent("share");
        StorageHelper.saveTuiguanlianji("tuiguang");
        StorageHelper.saveJiaoiuqu("group");
        StorageHelper.saveOwnMoney(42);
        StorageHelper.saveIsVip(true);

        // A second init must not lose anything saved above.
        StorageHelper.init(context);
        // The expected values pair with the getters by position; some getter names differ from
        // their setters, such as saveRenZhen with getUserRenZhen, saveOpenId with getWXOpenId,
        // saveTuiguanlianji with getTuiguanlianjie and saveJiaoiuqu with getJiaoiuqun.
        assertEquals(Arrays.asList("u", "uid", "info", "icon", "iconUrl", "nick", "type", "status",
                "renzhen", "loc", "code", "union", "wxnick", "head", "open", "zalo", "refresh", "imuser",
                "impass", "invite", "link", "share", "tuiguang", "group"), Arrays.asList(
                StorageHelper.getUserId(), StorageHelper.getUid(), StorageHelper.getAccountInfo(),
                StorageHelper.getUserIcon(), StorageHelper.getUserIconUrl(), StorageHelper.getUserNickName(),
                StorageHelper.getUserType(), StorageHelper.getUserStatus(), StorageHelper.getUserRenZhen(),
                StorageHelper.getLocation(), StorageHelper.getWXCodeInfo(), StorageHelper.getWXUnionId(),
                StorageHelper.getWXNickName(), StorageHelper.getWXHeadImg(), StorageHelper.getWXOpenId(),
                StorageHelper.getZaloToken(), StorageHelper.getZaloRefreshToken(), StorageHelper.getIMUsername(),
                StorageHelper.getIMPassword(), StorageHelper.getInviteCode(), StorageHelper.getInviteLink(),
                StorageHelper.getShareContent(), StorageHelper.getTuiguanlianjie(), StorageHelper.getJiaoiuqun()));
        assertEquals(42, StorageHelper.getOwnMoney());
        assertTrue(StorageHelper.isVip());

    }

    @Test
    public void accountHistoryIsAJsonArrayOfStrings() {
        // With nothing saved, the history is an empty list rather than null.
        assertEquals(Collections.emptyList(), StorageHelper.getAccountsHis());
        // History is saved as JSON array text and read back as a list of its strings.
        StorageHelper.saveAccountHis("[\"13800000000\",\"13900000000\"]");
        assertEquals(Arrays.asList("13800000000", "13900000000"), StorageHelper.getAccountsHis());
        StorageHelper.clearAccountsHis();
        assertEquals(Collections.emptyList(), StorageHelper.getAccountsHis());
    }

    @Test
    public void searchHistoryKeepsStepOneApartFromTheOthers() {
        assertEquals(Collections.emptyList(), StorageHelper.getHistory(1));
        // Step 1 has its own slot: after saving ["a","b"] under 1 and ["c"] under 2, step 1 still
        // reads a and b, while step 0 reads c, the list saved under 2.
        StorageHelper.saveHistory("[\"a\",\"b\"]", 1);
        StorageHelper.saveHistory("[\"c\"]", 2);
        assertEquals(Arrays.asList("a", "b"), StorageHelper.getHistory(1));
        assertEquals(Arrays.asList("c"), StorageHelper.getHistory(0));

        // The two search-history strings are kept apart, each read back as saved.
        StorageHelper.saveSearchHistory("x");
        StorageHelper.saveSearchHistory2("y");
        assertEquals("x", StorageHelper.getSearchHistory());
        assertEquals("y", StorageHelper.getSearchHistory2());
    }

    @Test
    public void settingsAndTipsHaveTheirDefaultsUntilSaved() {
        // Defaults before saving: yuyan on, auto-play, auto-update and push off, font size 18, and
        // both tips pending.
        assertTrue(StorageHelper.getYuyan());
        assertFalse(StorageHelper.getAutoPlay());
        assertFalse(StorageHelper.getAutoUpdate());
        assertEquals(18, StorageHelper.getFontSize());
        assertFalse(StorageHelper.getPushOpen());
        assertTrue(StorageHelper.isSearchTip());
        assertTrue(StorageHelper.isCompareTip());

        StorageHelper.saveYuyan(false);
        StorageHelper.saveAutoPlay(true);
        StorageHelper.saveAutoUpdate(true);
        StorageHelper.saveFontSize(22);
        StorageHelper.savePushOpen(true);
        // setSearchTip and setCompareTip take no value; each flips its is-check from true to
        // false.
        StorageHelper.setSearchTip();
        StorageHelper.setCompareTip();
        assertFalse(StorageHelper.getYuyan());
        assertTrue(StorageHelper.getAutoPlay());
        assertTrue(StorageHelper.getAutoUpdate());
        assertEquals(22, StorageHelper.getFontSize());
        assertTrue(StorageHelper.getPushOpen());
        assertFalse(StorageHelper.isSearchTip());
        assertFalse(StorageHelper.isCompareTip());
    }

    @Test
    public void clearBringsTheAgreementDialogBack() {
        // True at first, because nothing has been saved in this test's application.
        assertTrue(StorageHelper.isFirst());
        StorageHelper.notFirst();
        StorageHelper.saveToken("t");
        assertFalse(StorageHelper.isFirst());
        // One clear resets the first-launch flag and the token together.
        StorageHelper.clear();
        assertTrue(StorageHelper.isFirst());
        assertEquals("", StorageHelper.getToken());

        // A launcher built after clear shows ShowFristWarnDialog again, as on a first launch.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowFristWarnDialog);
    }
}
