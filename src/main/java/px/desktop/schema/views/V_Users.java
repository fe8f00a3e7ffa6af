/*
 * Defines a view listing only users whose IS_ACTIVE is 'Y'.
 */
package px.desktop.schema.views;

public interface V_Users {

    public static final String VIEW_USERS = "CREATE VIEW VIEW_USERS AS "
            + " SELECT * FROM USERS WHERE IS_ACTIVE = 'Y' ";
}
