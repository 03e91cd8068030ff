package no.dravanor.loyaltyapp.components.identity;

public interface FieldDescriptor {

    String getHint();
    String getTagName();
    int getLabelResId();
    int getTitleResId();
    boolean isVisible();

    class FieldDescriptorBuilder {

        private int titleResId;
        private int fieldFlags;
        private int labelResId;
        private String hint;
        private String tagName;
        /**
         * Descriptors are visible unless setVisible(false) is called.
         */
        private boolean visible = true;

        public FieldDescriptorBuilder setTitleResId(int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

        public FieldDescriptorBuilder setLabelResId(int labelResId) {
            this.labelResId = labelResId;
            return this;
        }

        public FieldDescriptorBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public FieldDescriptorBuilder setTagName(String tagName) {
            this.tagName = tagName;
            return this;
        }

        public FieldDescriptorBuilder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        /**
         * Because && binds tighter than ||, fieldFlags is never set and the check in effect fails
         * when tagName is null or hint is null or empty.
         */
        public FieldDescriptor build() throws IllegalArgumentException {
            if (fieldFlags == 0 && tagName == null || hint == null || hint.isEmpty()) {
                throw new IllegalArgumentException(FieldDescriptorBuilder.class.getSimpleName() + " hint and tagName must be set");
            }

            return new FieldDescriptorImpl(titleResId, fieldFlags, labelResId, hint, tagName, visible);
        }

        private static class FieldDescriptorImpl implements FieldDescriptor {

            private final int titleResId;
            private final int labelResId;
            private final String hint;
            private final String tagName;
            private final boolean visible;

            // fieldFlags is accepted but not kept
            public FieldDescriptorImpl(int titleResId, int fieldFlags, int labelResId, String hint, String tagName, boolean visible) {
                this.titleResId = titleResId;
                this.labelResId = labelResId;
                this.hint = hint;
                this.tagName = tagName;
                this.visible = visible;
            }

            @Override
            public String getHint() {
                return hint;
            }

            @Override
            public String getTagName() {
                return tagName;
            }

            public int getLabelResId() {
                return labelResId;
            }

            @Override
            public int getTitleResId() {
                return titleResId;
            }

            @Override
            public boolean isVisible() {
                return visible;
            }

        }
    }
}
