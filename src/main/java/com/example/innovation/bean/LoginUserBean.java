package com.example.innovation.bean;

import java.util.List;

/**
 * What the server tells about the signed-in user: the user, the organisation signed in to with its
 * detail and the user's role there, the application columns the user chose and all columns there
 * are, and the session token with the header it goes in.
 */
public class LoginUserBean {
    private List<AppColumn> appColumnList;
    private List<AppColumn> appColumnAll;
    /**
     * user, organization, organizationDetail and loginInfo are null when the response omits them;
     * check before chaining getters.
     */
    private User user;
    private Organization organization;
    private OrganizationDetail organizationDetail;
    /**
     * Typed Object, so its shape is whatever the deserializer builds; check its type before
     * casting.
     */
    private Object roleOrganization;
    private LoginInfo loginInfo;
    /**
     * token goes in the header named by tokenHeader; replace both together when a login renews
     * them.
     */
    private String token;
    private String tokenHeader;
    /**
     * isSX is a string despite its name; compare it with equals and never read it as a boolean.
     */
    private String isSX;
    private String chargeAreaCode;
    /**
     * A missing xyjxRedirectH5 reads as false.
     */
    private boolean xyjxRedirectH5;
    private String xyjxDomainAddress;

    public List<AppColumn> getAppColumnList() {
        return appColumnList;
    }

    public List<AppColumn> getAppColumnAll() {
        return appColumnAll;
    }

    public User getUser() {
        return user;
    }

    public Organization getOrganization() {
        return organization;
    }

    public OrganizationDetail getOrganizationDetail() {
        return organizationDetail;
    }

    public Object getRoleOrganization() {
        return roleOrganization;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public String getToken() {
        return token;
    }

    public String getTokenHeader() {
        return tokenHeader;
    }

    public String getIsSX() {
        return isSX;
    }

    public String getChargeAreaCode() {
        return chargeAreaCode;
    }

    public boolean isXyjxRedirectH5() {
        return xyjxRedirectH5;
    }

    public String getXyjxDomainAddress() {
        return xyjxDomainAddress;
    }

    /**
     * The signed-in user; initial "1" means the password is still the first one given.
     */
    public static class User {
        private String id;
        private String loginName;
        private String zhName;
        /**
         * appUserToken belongs to the user record and is separate from the session token above.
         */
        private String appUserToken;
        private String userOrganizationId;
        private String birth;
        private String icons;
        /**
         * This is text; compare with "1".equals(initial) so a null value does not throw.
         */
        private String initial;
        private String phone;
        private String phoneAll;
        private String email;

        public String getId() {
            return id;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getZhName() {
            return zhName;
        }

        public String getAppUserToken() {
            return appUserToken;
        }

        public String getUserOrganizationId() {
            return userOrganizationId;
        }

        public String getBirth() {
            return birth;
        }

        public String getIcons() {
            return icons;
        }

        public String getInitial() {
            return initial;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneAll() {
            return phoneAll;
        }

        public String getEmail() {
            return email;
        }
    }

    /**
     * The organisation signed in to: its names, kinds, area and supervising office.
     */
    public static class Organization {
        /**
         * This nested Organization shares its simple name with the package's own Organization
         * class; qualify it as LoginUserBean.Organization.
         */
        private String id;
        private String name;
        private String fullName;
        private String appTitleName;
        private String enterpriseType;
        private String newEnterpriseType;
        private String chargeArea;
        private String chargeType;
        private String superviseId;
        private String city;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFullName() {
            return fullName;
        }

        public String getAppTitleName() {
            return appTitleName;
        }

        public String getEnterpriseType() {
            return enterpriseType;
        }

        public String getNewEnterpriseType() {
            return newEnterpriseType;
        }

        public String getChargeArea() {
            return chargeArea;
        }

        public String getChargeType() {
            return chargeType;
        }

        public String getSuperviseId() {
            return superviseId;
        }

        public String getCity() {
            return city;
        }
    }
}
