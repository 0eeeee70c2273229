/*
 * String constants for language and region codes, plus one array of two-letter country codes.
 */
package com.quavalin.cs;

public class LangConst {
    public static final String en = "en";
    public static final String na = "na";// 北美
    public static final String euro = "euro";// 欧洲
    public static final String th = "th";// 泰国
    public static final String id = "id";// 印尼

    public static final String usa = "usa";// 美国
    /**
     * Every entry is an uppercase country code, so an exact match against this list needs
     * uppercase input.
     */
    public static final String[] sea_en_country = { "CN", "TH", "TW", "MO", "SG", "MM", "JP", "LA", "KH", "PH", "KR",
            "HK", "MY", "BN", "VN", "PG", "FM", "SB", "FJ", "NZ", "VU", "WS", "TO", "AU", "UZ", "KG", "KZ", "TM", "TJ",
            "BD", "PK", "LK", "IN", "AF", "IQ", "IL", "KW", "AM", "IR", "PS", "AZ", "SY", "SA", "OM", "TR", "JO", "BH",
            "YE", "CY", "LB", "QA", "GE", "MV", "EG", "LY", "SD", "TN", "DZ", "MA", "ET", "ER", "SO", "DJ", "KE", "TZ",
            "UG", "RW", "BI", "SC", "TD", "CF", "CM", "GQ", "GA", "EH", "SN", "GM", "ML", "BF", "GN", "GW", "CV", "SL",
            "LR", "CI", "GH", "TG", "BJ", "NE", "ZM", "AO", "ZW", "MW", "MZ", "BW", "NA", "ZA", "SZ", "LS", "MG", "KM",
            "MU" };
}
