/*
 * Holds one inventory category, including the name of its group, and tags each setter with the
 * database column it corresponds to. It carries a table name and a view name but no query text.
 */
package px.tipple.db.models;

import app.db.schema.Column;

public class InvCategory {
    	
        public static final String TABLE_NAME = "INVENTORY_CATEGORY";
        public static final String VIEW_NAME = "VIEW_INVENTORY_CATEGORY";
        private long id =  0L;
        /**
         * A category that is never given a group keeps group id 1 rather than 0, and it starts
         * active with the flag "YES".
         */
        private long groupId =  1L;
        private String groupName =  "";
        private String categoryName =  "";
        private String isActive =  "YES";

        public long getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getIsActive() {
            return isActive;
        }

        public long getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }
        
        /**
         * Column annotations sit only on the setters; the getters carry none.
         */
        @Column(name = "ID")
        public void setId(long id) {
            this.id = id;
        }

        @Column(name = "CATEGORY_NAME")
        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        @Column(name = "IS_ACTIVE")
        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        @Column(name = "GROUP_ID")
        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        @Column(name = "GROUP_NAME")
        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
}
