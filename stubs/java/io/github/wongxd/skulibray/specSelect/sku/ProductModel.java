// Stand-in for the SKU library (io.github.wongxd.skulibray), written for this project from the app's calls.
package io.github.wongxd.skulibray.specSelect.sku;

/** The spec groups (attributes) of a goods and their values (members). */
public class ProductModel {

    /** One spec group, e.g. "颜色". */
    public static class AttributesEntity {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /** One value of a spec group, e.g. "红色": the group's id, the value's id and its name. */
        public static class AttributeMembersEntity {
            private final int attributeGroupId;
            private final int attributeMemberId;
            private final String name;

            public AttributeMembersEntity(int attributeGroupId, int attributeMemberId, String name) {
                this.attributeGroupId = attributeGroupId;
                this.attributeMemberId = attributeMemberId;
                this.name = name;
            }

            public int getAttributeGroupId() {
                return attributeGroupId;
            }

            public int getAttributeMemberId() {
                return attributeMemberId;
            }

            public String getName() {
                return name;
            }
        }
    }
}
