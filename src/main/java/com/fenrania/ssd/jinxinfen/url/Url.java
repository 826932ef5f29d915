/*
 * Holds mutable public static endpoint strings for the login check and saving a phone number.
 */
package com.fenrania.ssd.jinxinfen.url;

public class Url {

    public static String LOGIN = "https://wap.lender.example/index.php/home/api/check_login";
    public static String SAVEPHONENO="https://wap.lender.example/index.php/home/api/savePhoneNo";
}
