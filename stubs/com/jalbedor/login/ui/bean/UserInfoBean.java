/* Stand-in for the maker's sign-in SDK user-info answer, read with Gson. */
package com.jalbedor.login.ui.bean;

public class UserInfoBean {
    private Detail Detail;

    public Detail getDetail() {
        return Detail;
    }

    public static class Detail {
        private String TokenExpired;
        private String VIPExpired;

        public String getTokenExpired() {
            return TokenExpired;
        }

        public String getVIPExpired() {
            return VIPExpired;
        }
    }
}
