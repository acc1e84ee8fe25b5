/*
 * Models a verification result as a tree of nested beans. The top level holds a result code, a
 * message, ids and timing, plus an attack result with a score and threshold, an images holder with
 * one best-image string, and a verification section whose idcard part holds a confidence value and
 * four thresholds. The @SerializedName annotations are Gson's, and under Gson's default naming the
 * other fields match keys by their own names, which keeps them in snake_case. No getter guards
 * against null, so any section that is absent comes back as null.
 */
package com.lorvalin.energy.entity;

import com.google.gson.annotations.SerializedName;

public class KSVerifyEntity  {

    /**
     * Null when no attack_result object was supplied, so check it before reading score or
     * threshold.
     */
    private AttackResultBean attack_result;
    private String biz_no;
    private ImagesBean images;
    private String request_id;
    /**
     * An int that reads 0 when absent, so a missing code cannot be told apart from a code of 0.
     */
    private int result_code;
    private String result_message;
    private int time_used;
    private VerificationBean verification;

    public AttackResultBean getAttack_result() {
        return attack_result;
    }

    public String getBiz_no() {
        return biz_no;
    }

    public ImagesBean getImages() {
        return images;
    }

    public String getRequest_id() {
        return request_id;
    }

    public int getResult_code() {
        return result_code;
    }

    public String getResult_message() {
        return result_message;
    }

    public int getTime_used() {
        return time_used;
    }

    public VerificationBean getVerification() {
        return verification;
    }

    public void setAttack_result(AttackResultBean attack_result) {
        this.attack_result = attack_result;
    }

    public void setBiz_no(String biz_no) {
        this.biz_no = biz_no;
    }

    public void setImages(ImagesBean images) {
        this.images = images;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public void setResult_message(String result_message) {
        this.result_message = result_message;
    }

    public void setTime_used(int time_used) {
        this.time_used = time_used;
    }

    public void setVerification(VerificationBean verification) {
        this.verification = verification;
    }

    /**
     * Holds the result flag together with the score and threshold that came with it; this class
     * never compares them itself.
     */
    public static class AttackResultBean {

        private boolean result;
        private double score;
        private double threshold;

        public double getScore() {
            return score;
        }

        public double getThreshold() {
            return threshold;
        }

        /**
         * The boolean getter uses the is prefix, and the field stays false when never set.
         */
        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setThreshold(double threshold) {
            this.threshold = threshold;
        }

    }

    /**
     * image_best is kept as the raw string, and nothing here decodes or checks it.
     */
    public static class ImagesBean {

        private String image_best;

        public String getImage_best() {
            return image_best;
        }

        public void setImage_best(String image_best) {
            this.image_best = image_best;
        }
    }

    public static class VerificationBean {

        private IdcardBean idcard;

        public IdcardBean getIdcard() {
            return idcard;
        }

        public void setIdcard(IdcardBean idcard) {
            this.idcard = idcard;
        }

        public static class IdcardBean {

            /**
             * A double that reads 0.0 when absent, the same as an actual zero confidence.
             */
            private double confidence;
            private ThresholdsBean thresholds;

            public double getConfidence() {
                return confidence;
            }

            public ThresholdsBean getThresholds() {
                return thresholds;
            }

            public void setConfidence(double confidence) {
                this.confidence = confidence;
            }

            public void setThresholds(ThresholdsBean thresholds) {
                this.thresholds = thresholds;
            }

            /**
             * Holds four threshold values, one per key. A key missing from the input leaves its
             * field at 0.0, which cannot be told apart from a real zero.
             */
            public static class ThresholdsBean {

                @SerializedName("1e-3")
                private double _$1e3;
                @SerializedName("1e-4")
                private double _$1e4;
                @SerializedName("1e-5")
                private double _$1e5;
                @SerializedName("1e-6")
                private double _$1e6;

                public double get_$1e3() {
                    return _$1e3;
                }

                public double get_$1e4() {
                    return _$1e4;
                }

                public double get_$1e5() {
                    return _$1e5;
                }

                public double get_$1e6() {
                    return _$1e6;
                }

                public void set_$1e3(double _$1e3) {
                    this._$1e3 = _$1e3;
                }

                public void set_$1e4(double _$1e4) {
                    this._$1e4 = _$1e4;
                }

                public void set_$1e5(double _$1e5) {
                    this._$1e5 = _$1e5;
                }

                public void set_$1e6(double _$1e6) {
                    this._$1e6 = _$1e6;
                }
            }
        }
    }
}
