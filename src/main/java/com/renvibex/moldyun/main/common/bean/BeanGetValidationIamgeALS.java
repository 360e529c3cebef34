/*
 * Holds the captcha refresh response: a numeric code, a message and a nested Data with the puzzle
 * ticket and two images. The image getters drop any text before a comma, so callers get only the
 * payload. The setters keep the raw text.
 */
package com.renvibex.moldyun.main.common.bean;

public class BeanGetValidationIamgeALS {

    private int code;
    private Data data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Data {
        private String bigImage;
        private String puzzleCaptchaTicket;
        private String smallImage;

        /**
         * 含逗号时（如 data URI 前缀）只返回逗号后的部分
         */
        public String getBigImage() {
            // The text is split on every comma: two pieces give the second, so
            // "data:image/png;base64,AAA" gives "AAA"; three or more pieces give the first; a
            // trailing comma leaves one piece, which is returned.
            if (bigImage != null && bigImage.contains(",")) {
                String[] as = bigImage.split(",");
                if (as.length == 2)
                    return as[1];
                else
                    return as[0];
            }
            return bigImage;
        }

        public void setBigImage(String bigImage) {
            this.bigImage = bigImage;
        }

        public String getPuzzleCaptchaTicket() {
            return puzzleCaptchaTicket;
        }

        public void setPuzzleCaptchaTicket(String puzzleCaptchaTicket) {
            this.puzzleCaptchaTicket = puzzleCaptchaTicket;
        }

        /**
         * 含逗号时（如 data URI 前缀）只返回逗号后的部分
         */
        public String getSmallImage() {
            // Same comma splitting as getBigImage, applied to the small image.
            if (smallImage != null && smallImage.contains(",")) {
                String[] as = smallImage.split(",");
                if (as.length == 2)
                    return as[1];
                else
                    return as[0];
            }
            return smallImage;
        }

        public void setSmallImage(String smallImage) {
            this.smallImage = smallImage;
        }
    }
}
