/*
 * Holds the key strings StorageHelper uses in its preferences file, one constant per stored value.
 * The string, not the constant's name, is what saved data is found by. Changing a value therefore
 * leaves earlier entries under the old key, where the getters no longer see them.
 */
package com.pelnovel;

public class StorageKeys {
    public static final String TOKENKEYS = "tokenkeys";
    public static final String USER_ID = "user_Id";

    public static final String ACCOUNTUID = "accountuid";
    public static final String ACCOUNTHIS = "accounthis";
    public static final String ACCOUNTINFO = "accountinfo";

    /**
     * Used by saveYuyan and getYuyan; the getter reads a missing entry as true.
     */
    public static final String ISCHINESE = "ischinsese";

    /**
     * saveHistory and getHistory use SEARCHKEYS for step 1 and SEARCHKEYS_2 for any other step.
     */
    public static final String SEARCHKEYS = "searchkeys";
    public static final String SEARCHKEYS_2 = "searchkeys_2";

    public static final String SEARCHTIP = "searchtip";
    public static final String COMPARETIP = "comparetip";

    public static final String ISVIP = "isvip";
    public static final String IMLOGINUSERNAME = "imloginusername";
    public static final String IMLOGINPASSWORD = "imloginpassword";
    public static final String SHARE_CONTENT = "share_content";
    public static final String TUIGUANGLINK = "tuiguanglink";
    public static final String HOTGROUP = "hotgroup";
    public static final String USERICON = "usericon";
    public static final String USERTYPE = "usertype";
    public static final String USERRENZHEN = "userrenzhen";
    public static final String USERSTATUS = "userstatus";
    public static final String WXCODEINFO = "wxcodeinfo";
    public static final String WXUNIONID = "wxuninodid";
    public static final String WXNICKNAME = "wxnickname";
    public static final String WXHEADIMG = "wxheadimg";
    public static final String WXOPENID = "wxopenid";
    public static final String ZALOTOKEN = "zalotoken";
    public static final String ZALOREFRESHTOKEN = "zalorefreshtoken";
    public static final String USERNICKNAME = "usernickname";
    public static final String USERICONURL = "usericonurl";

    /**
     * Distinct from SEARCHKEYS: these hold raw strings for getSearchHistory and getSearchHistory2,
     * with no JSON parsing.
     */
    public static final String SEARCHHISTORY = "searchhistory";
    public static final String SEARCHHISTORY2 = "searchhistory2";

    public static final String AUTOPLAY = "autoplay";
    public static final String AUTOUPDATE = "autoupdate";
    /**
     * getFontSize reads a missing entry as 18.
     */
    public static final String FONTSIZE = "fontsize";
    
    public static final String PUSHOPEN = "pushopen";

    /**
     * Absent until notFirst writes false; isFirst reads an absent entry as true.
     */
    public static final String ISFRIST = "isfrist";
    public static final String OWN_MONEY = "ownmoeny";
    public static final String INVITE_CODE = "invite_code";
    public static final String INVITE_LINK = "invite_link";
    public static final String SAVELOCATION = "savelocation";

}
