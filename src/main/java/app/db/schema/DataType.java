package app.db.schema;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The SQL type of a column. The column is named after the field, not its value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DataType {

    /**
     * Goes after the field name in CREATE TABLE or ADD COLUMN, trimmed.
     */
    String type();
}
