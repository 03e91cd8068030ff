/*
 * Describes one form field by key, label, input type, title resource and visibility.
 * FieldDescriptorBuilder collects these through setters that each return the builder, so calls
 * chain before build(). build() checks the key and label before it creates a FieldDescriptorImpl,
 * whose values are final and cannot change afterwards.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface FieldDescriptor {

    String getKey();
    String getLabel();
    int getInputType();
    int getTitleResId();
    boolean isVisible();

    class FieldDescriptorBuilder {

        /**
         * Left at 0 when setTitleResId is never called; the builder passes it through without
         * checking it.
         */
        private int titleResId;
        private int fieldFlags;
        private int inputType;
        private String key;
        private String label;
        /**
         * Defaults to true, so a descriptor is visible unless setVisible(false) is called before
         * build().
         */
        private boolean visible = true;

        public FieldDescriptorBuilder setTitleResId(int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

        public FieldDescriptorBuilder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public FieldDescriptorBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        public FieldDescriptorBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public FieldDescriptorBuilder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        /**
         * Because && binds tighter than ||, fieldFlags is never set and the check in effect fails
         * when label is null or key is null or empty.
         */
        public FieldDescriptor build() throws IllegalArgumentException {
            if (fieldFlags == 0 && label == null || key == null || key.isEmpty()) {
                throw new IllegalArgumentException(FieldDescriptorBuilder.class.getSimpleName() + " key and label must be set");
            }

            // The builder is not reset here. Calling build() again, or after more setter calls,
            // gives a new, independent descriptor built from the builder's current values.
            return new FieldDescriptorImpl(titleResId, fieldFlags, inputType, key, label, visible);
        }

        /**
         * Holds its values in final fields, so a built descriptor never changes, even if the
         * builder it came from is reused.
         */
        private static class FieldDescriptorImpl implements FieldDescriptor {

            private final int titleResId;
            private final int inputType;
            private final String key;
            private final String label;
            private final boolean visible;

            // fieldFlags is accepted but not kept
            public FieldDescriptorImpl(int titleResId, int fieldFlags, int inputType, String key, String label, boolean visible) {
                this.titleResId = titleResId;
                this.inputType = inputType;
                this.key = key;
                this.label = label;
                this.visible = visible;
            }

            @Override
            public String getKey() {
                return key;
            }

            @Override
            public String getLabel() {
                return label;
            }

            public int getInputType() {
                return inputType;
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
