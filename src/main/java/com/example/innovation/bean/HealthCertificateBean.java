package com.example.innovation.bean;

/**
 * An employee's health certificate: the certificate's own record (number, type, issuing body,
 * dates, picture, and healthCertificateSource "1" for an electronic one) with the electronic
 * certificate's display fields in ehealthCertificate (holder photo, stamp and QR code as images).
 */
public class HealthCertificateBean {
    /**
     * The first eleven fields share their names with EhealthCertificate's. They are separate
     * copies, so the two sets can hold different values.
     */
    private String name;
    private String sex;
    private String age;
    private String healthNum;
    private String healthTypeName;
    private String healthFrom;
    private String healthBeginDate;
    private String validityTime;
    private String photo;
    private String healthStampImg;
    private String healthQrImg;
    /**
     * healthType holds the type's code; healthTypeName holds its display name.
     */
    private String healthType;
    private String healthTime;
    private String healthExpireDate;
    private String healthImg;
    /**
     * This is text, so compare with "1".equals(...), which also copes with null.
     */
    private String healthCertificateSource;
    /**
     * Null when the response carries no electronic certificate; check it before reading the nested
     * fields.
     */
    private EhealthCertificate ehealthCertificate;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getHealthNum() {
        return healthNum;
    }

    public String getHealthTypeName() {
        return healthTypeName;
    }

    public String getHealthFrom() {
        return healthFrom;
    }

    public String getHealthBeginDate() {
        return healthBeginDate;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public String getPhoto() {
        return photo;
    }

    public String getHealthStampImg() {
        return healthStampImg;
    }

    public String getHealthQrImg() {
        return healthQrImg;
    }

    public String getHealthType() {
        return healthType;
    }

    public String getHealthTime() {
        return healthTime;
    }

    public String getHealthExpireDate() {
        return healthExpireDate;
    }

    public String getHealthImg() {
        return healthImg;
    }

    public String getHealthCertificateSource() {
        return healthCertificateSource;
    }

    public EhealthCertificate getEhealthCertificate() {
        return ehealthCertificate;
    }

    /**
     * The electronic certificate as issued.
     */
    public static class EhealthCertificate {
        /**
         * Every value here is text, dates and age included; parse before comparing or counting.
         */
        private String name;
        private String sex;
        private String age;
        private String healthNum;
        private String healthTypeName;
        private String healthFrom;
        private String healthBeginDate;
        private String validityTime;
        private String photo;
        private String healthStampImg;
        private String healthQrImg;

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getHealthNum() {
            return healthNum;
        }

        public String getHealthTypeName() {
            return healthTypeName;
        }

        public String getHealthFrom() {
            return healthFrom;
        }

        public String getHealthBeginDate() {
            return healthBeginDate;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public String getPhoto() {
            return photo;
        }

        public String getHealthStampImg() {
            return healthStampImg;
        }

        public String getHealthQrImg() {
            return healthQrImg;
        }
    }
}
