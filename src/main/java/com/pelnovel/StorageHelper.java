/*
 * Keeps the app's settings and user data as static accessors over one private SharedPreferences
 * file named locallife, with key strings taken from StorageKeys. init must run before any other
 * method, because every method reads the static share field, which is null until then;
 * LauncherActivity calls it on start. Every write opens an editor, changes one key (or all keys,
 * in clear) and commits. Each getter supplies a fixed default for a missing key, an empty string
 * for every string. Lists are stored as JSON array text and parsed with JSON.parseArray.
 */
package com.pelnovel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class StorageHelper {

    /**
     * Set only by init; calling init again with any context of this app yields the same file, so
     * the data is shared app-wide.
     */
    private static SharedPreferences share = null;

    public static void init(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        share = context.getSharedPreferences("locallife", Context.MODE_PRIVATE);
    }

    /**
     * General-purpose write for any key, paired with getStringValue; its keys share one file with
     * the named ones in StorageKeys and can collide with them.
     */
    public static void saveStringValue(String key, String value) {
        Editor ed = share.edit();
        ed.putString(key, value);
        // commit writes synchronously on the calling thread, unlike apply; every write method here
        // uses commit the same way.
        ed.commit();
    }
    
    public static String getStringValue(String key) {
        // A missing key reads as an empty string; a null passed to putString removes the key, so
        // it also reads back empty.
        return share.getString(key, "");
    }

    /**
     * Overwrites any earlier token; isLogin turns true once a non-empty token is saved.
     */
    public static void saveToken(String token) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.TOKENKEYS, token);
        ed.commit();
    }

    public static void removeToken() {
        Editor ed = share.edit();
        // Removing the key here and writing an empty string in clearToken both leave getToken
        // returning "" and isLogin false.
        ed.remove(StorageKeys.TOKENKEYS);
        ed.commit();
    }

    public static String getUserId() {
        // USER_ID is a different key from ACCOUNTUID, which getUid and saveUid use.
        return share.getString(StorageKeys.USER_ID, "");
    }

    public static void saveUserId(String userId) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.USER_ID, userId);
        ed.commit();
    }

    public static void saveUid(String id) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.ACCOUNTUID, id);
        ed.commit();
    }

    public static String getUid() {
        return share.getString(StorageKeys.ACCOUNTUID, "");
    }

    public static void removeUid() {
        Editor ed = share.edit();
        ed.remove(StorageKeys.ACCOUNTUID);
        ed.commit();
    }

    /**
     * Expects JSON array text; it is only parsed when read back, by getAccountsHis.
     */
    public static void saveAccountHis(String his) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.ACCOUNTHIS, his);
        ed.commit();
    }

    public static void saveYuyan(boolean isZhongwen) {
        Editor ed = share.edit();
        ed.putBoolean(StorageKeys.ISCHINESE, isZhongwen);
        ed.commit();
    }
    /**
     * Defaults to true when nothing has been saved.
     */
    public static boolean getYuyan() {
        return share.getBoolean(StorageKeys.ISCHINESE, true);
    }

    public static void saveAccountInfo(String accountInfo) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.ACCOUNTINFO, accountInfo);
        ed.commit();
    }

    /**
     * Parses a JSON array of strings, so ["a","b"] gives a two-item list; a missing or empty
     * value, including one left by clearAccountsHis, gives a new empty ArrayList.
     */
    public static List<String> getAccountsHis() {
        String accountHis = share.getString(StorageKeys.ACCOUNTHIS, "");
        List<String> hisList = new ArrayList<>();
        if (!TextUtils.isEmpty(accountHis)) {
            hisList = JSON.parseArray(accountHis, String.class);
        }
        return hisList;
    }

    public static void removeAccountInfo() {
        Editor ed = share.edit();
        ed.remove(StorageKeys.ACCOUNTINFO);
        ed.commit();
    }

    public static String getAccountInfo() {
        return share.getString(StorageKeys.ACCOUNTINFO, "");
    }

    public static String getToken() {
        return share.getString(StorageKeys.TOKENKEYS, "");
    }

    /**
     * Only the token decides this: any non-empty token counts as logged in.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static void clearToken() {
        Editor ed = share.edit();
        // Writes an empty string instead of removing the key; readers see the same result as after
        // removeToken.
        ed.putString(StorageKeys.TOKENKEYS, "");
        ed.commit();
    }

    public static void clearAccountInfo() {
        Editor ed = share.edit();
        // Same empty-string pattern as clearToken; getAccountInfo then returns "", just as it does
        // after removeAccountInfo.
        ed.putString(StorageKeys.ACCOUNTINFO, "");
        ed.commit();
    }

    public static void clearAccountsHis() {
        Editor ed = share.edit();
        ed.putString(StorageKeys.ACCOUNTHIS, "");
        ed.commit();
    }

    public static void clear() {
        Editor ed = share.edit();
        // Removes every key in the file, including the first-run flag, so isFirst returns true
        // again and the launcher shows its dialog next time.
        ed.clear();
        ed.commit();
    }

    public static void setSearchTip() {
        Editor ed = share.edit();
        // Stores false; isSearchTip defaults to true, so it reads true until this runs once and
        // false from then on.
        ed.putBoolean(StorageKeys.SEARCHTIP, false);
        ed.commit();
    }

    public static boolean isSearchTip() {
        return  share.getBoolean(StorageKeys.SEARCHTIP, true);
    }

    public static void setCompareTip() {
        Editor ed = share.edit();
        // Same one-way switch as setSearchTip, for the compare tip.
        ed.putBoolean(StorageKeys.COMPARETIP, false);
        ed.commit();
    }

    public static boolean isCompareTip() {
        return  share.getBoolean(StorageKeys.COMPARETIP, true);
    }

    public static boolean isVip() {
        // False until saveIsVip stores true.
        return  share.getBoolean(StorageKeys.ISVIP, false);
    }

    public static void saveIsVip(boolean isVip) {
        Editor ed = share.edit();
        ed.putBoolean(StorageKeys.ISVIP, isVip);
        ed.commit();
    }


    public static void saveHistory(String keys, int step) {
        Editor ed = share.edit();
        // Step 1 selects SEARCHKEYS; any other value, such as 0, 2 or -1, selects SEARCHKEYS_2.
        if (step == 1){
            ed.putString(StorageKeys.SEARCHKEYS, keys);
        } else {
            ed.putString(StorageKeys.SEARCHKEYS_2, keys);
        }
        ed.commit();
    }

    public static List<String> getHistory(int step) {
        String keys = "";
        List<String> list = new ArrayList<>();
        // Same key choice as saveHistory, so getHistory(3) reads what saveHistory(x, 2) wrote; an
        // empty value gives an empty list.
        if (step == 1){
            keys = share.getString(StorageKeys.SEARCHKEYS, "");
        } else {
            keys = share.getString(StorageKeys.SEARCHKEYS_2, "");
        }
        if (!TextUtils.isEmpty(keys)) {
            list = JSON.parseArray(keys, String.class);
        }
        return list;
    }

    public static void saveAutoPlay(boolean autoplay) {
        Editor ed = share.edit();
        ed.putBoolean(StorageKeys.AUTOPLAY, autoplay);
        ed.commit();
    }

    public static boolean getAutoPlay() {
        // False until saved, like the auto update and push settings below.
        return share.getBoolean(StorageKeys.AUTOPLAY, false);
    }
    public static void saveAutoUpdate(boolean autoupdate) {
        Editor ed = share.edit();
        ed.putBoolean(StorageKeys.AUTOUPDATE, autoupdate);
        ed.commit();
    }

    public static boolean getAutoUpdate() {
        return share.getBoolean(StorageKeys.AUTOUPDATE, false);
    }

    /**
     * Any int is accepted; no range is enforced here.
     */
    public static void saveFontSize(int fontsize) {
        Editor ed = share.edit();
        ed.putInt(StorageKeys.FONTSIZE, fontsize);
        ed.commit();
    }

    public static int getFontSize() {
        // 18 when no size has been saved.
        return share.getInt(StorageKeys.FONTSIZE, 18);
    }
    
    public static void savePushOpen(boolean open) {
        Editor ed = share.edit();
        ed.putBoolean(StorageKeys.PUSHOPEN, open);
        ed.commit();
    }

    public static boolean getPushOpen() {
        return share.getBoolean(StorageKeys.PUSHOPEN, false);
    }
    
    public static boolean isFirst() {
        // True while the key is absent, that is, until notFirst runs, and again after clear.
        return share.getBoolean(StorageKeys.ISFRIST, true);
    }

    public static void notFirst() {
        Editor ed = share.edit();
        ed.putBoolean(StorageKeys.ISFRIST, false);
        ed.commit();
    }

    public static int getOwnMoney() {
        // 0 when unset.
        return share.getInt(StorageKeys.OWN_MONEY, 0);
    }

    /**
     * Any int is stored as given, negatives included.
     */
    public static void saveOwnMoney(int ownMoney) {
        Editor ed = share.edit();
        ed.putInt(StorageKeys.OWN_MONEY, ownMoney);
        ed.commit();
    }

    public static String getInviteCode() {
        return share.getString(StorageKeys.INVITE_CODE, "");
    }

    public static void saveInviteCode(String inviteCode) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.INVITE_CODE, inviteCode);
        ed.commit();
    }

    public static String getInviteLink() {
        return share.getString(StorageKeys.INVITE_LINK, "");
    }

    public static void saveInviteLink(String inviteLink) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.INVITE_LINK, inviteLink);
        ed.commit();
    }

    /**
     * 用户头像地址
     */
    public static String getUserIcon() {
        return share.getString(StorageKeys.USERICON, "");
    }

    public static void saveUserIcon(String headIcon) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.USERICON, headIcon);
        ed.commit();
    }

    public static String getTuiguanlianjie() {
        return share.getString(StorageKeys.TUIGUANGLINK, "");
    }

    /**
     * Pairs with getTuiguanlianjie; both use TUIGUANGLINK.
     */
    public static void saveTuiguanlianji(String tuiguangLink) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.TUIGUANGLINK, tuiguangLink);
        ed.commit();
    }

    public static String getJiaoiuqun() {
        return share.getString(StorageKeys.HOTGROUP, "");
    }

    /**
     * Pairs with getJiaoiuqun; both use HOTGROUP.
     */
    public static void saveJiaoiuqu(String hotGroup) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.HOTGROUP, hotGroup);
        ed.commit();
    }

    public static String getShareContent() {
        return share.getString(StorageKeys.SHARE_CONTENT, "");
    }

    public static void saveShareContent(String shareContent) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.SHARE_CONTENT, shareContent);
        ed.commit();
    }

    /**
     * 搜索历史
     */
    public static String getSearchHistory() {
        return share.getString(StorageKeys.SEARCHHISTORY, "");
    }

    /**
     * Stores the string as given under SEARCHHISTORY, a key separate from saveHistory's
     * SEARCHKEYS; no JSON parsing happens on this path.
     */
    public static void saveSearchHistory(String searchHistory) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.SEARCHHISTORY, searchHistory);
        ed.commit();
    }

    /**
     * 搜索历史2
     */
    public static String getSearchHistory2() {
        return share.getString(StorageKeys.SEARCHHISTORY2, "");
    }

    /**
     * Same as saveSearchHistory but under SEARCHHISTORY2.
     */
    public static void saveSearchHistory2(String searchHistory) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.SEARCHHISTORY2, searchHistory);
        ed.commit();
    }

    /**
     * IM用户名
     */
    public static String getIMUsername() {
        return share.getString(StorageKeys.IMLOGINUSERNAME, "");
    }

    public static void saveIMUsername(String username) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.IMLOGINUSERNAME, username);
        ed.commit();
    }

    /**
     * IM密码
     */
    public static String getIMPassword() {
        return share.getString(StorageKeys.IMLOGINPASSWORD, "");
    }

    public static void saveIMPassword(String password) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.IMLOGINPASSWORD, password);
        ed.commit();
    }

    public static String getUserType() {
        return share.getString(StorageKeys.USERTYPE, "");
    }

    public static void saveUserType(String userType) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.USERTYPE, userType);
        ed.commit();
    }
    public static String getUserStatus() {
        return share.getString(StorageKeys.USERSTATUS, "");
    }

    public static void saveUserStatus(String userStatus) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.USERSTATUS, userStatus);
        ed.commit();
    }

    public static String getUserRenZhen() {
        return share.getString(StorageKeys.USERRENZHEN, "");
    }

    /**
     * Pairs with getUserRenZhen; both use USERRENZHEN.
     */
    public static void saveRenZhen(String renZhen) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.USERRENZHEN, renZhen);
        ed.commit();
    }

    public static String getWXCodeInfo() {
        return share.getString(StorageKeys.WXCODEINFO, "");
    }

    public static void saveWXCodeInfo(String codeinfo) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.WXCODEINFO, codeinfo);
        ed.commit();
    }

    public static String getWXUnionId() {
        return share.getString(StorageKeys.WXUNIONID, "");
    }

    public static void saveWXUnionId(String unionId) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.WXUNIONID, unionId);
        ed.commit();
    }

    public static String getWXNickName() {
        return share.getString(StorageKeys.WXNICKNAME, "");
    }

    public static void saveWXNickName(String nickName) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.WXNICKNAME, nickName);
        ed.commit();
    }

    public static String getWXHeadImg() {
        return share.getString(StorageKeys.WXHEADIMG, "");
    }

    public static void saveWXHeadImg(String headImg) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.WXHEADIMG, headImg);
        ed.commit();
    }

    public static String getWXOpenId() {
        return share.getString(StorageKeys.WXOPENID, "");
    }

    public static void saveOpenId(String openId) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.WXOPENID, openId);
        ed.commit();
    }

    public static String getZaloToken() {
        return share.getString(StorageKeys.ZALOTOKEN, "");
    }

    public static void saveZaloToken(String zaloToken) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.ZALOTOKEN, zaloToken);
        ed.commit();
    }

    public static String getZaloRefreshToken() {
        return share.getString(StorageKeys.ZALOREFRESHTOKEN, "");
    }

    public static void saveZaloRefreshToken(String refreshToken) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.ZALOREFRESHTOKEN, refreshToken);
        ed.commit();
    }

    public static String getUserNickName() {
        return share.getString(StorageKeys.USERNICKNAME, "");
    }

    public static void saveUserNickName(String nickName) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.USERNICKNAME, nickName);
        ed.commit();
    }

    /**
     * Uses USERICONURL, a key separate from getUserIcon's USERICON, so the two values are saved
     * and read independently.
     */
    public static String getUserIconUrl() {
        return share.getString(StorageKeys.USERICONURL, "");
    }

    public static void saveUserIconUrl(String iconUrl) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.USERICONURL, iconUrl);
        ed.commit();
    }

    public static String getLocation() {
        return share.getString(StorageKeys.SAVELOCATION, "");
    }

    /**
     * Stored as given; no format is checked here.
     */
    public static void saveLocation(String location) {
        Editor ed = share.edit();
        ed.putString(StorageKeys.SAVELOCATION, location);
        ed.commit();
    }

}
