/*
 * Holds a name and value pair built through the nested Builder, whose setters chain by returning
 * the builder itself.
 */
package com.ss.android.download.api.model;

public class DownloadModel {
    private String name;
    private String value;

    /**
     * Copies the builder's fields once, so later setter calls on the builder do not change this
     * model.
     */
    public DownloadModel(Builder builder) {
        this.name = builder.name;
        this.value = builder.value;
    }

    public String getName() {
        return this.name;
    }

    public static class Builder {
        private String name;
        private String value;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        /**
         * Each call returns a new model from the fields set so far; fields never set stay null.
         */
        public DownloadModel build() {
            return new DownloadModel(this);
        }
    }
}
