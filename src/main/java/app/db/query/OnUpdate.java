package app.db.query;

/**
 * Callbacks of DbUpdater; both run after the commit, before execute returns.
 */
public interface OnUpdate {

    @FunctionalInterface
    public interface OnExecuteOK {

        /**
         * false when the transaction was rolled back.
         */
        void success(boolean ok);
    }

    @FunctionalInterface
    public interface OnExecuteRow {

        /**
         * 0 also after a failed transaction.
         */
        void success(int rows);
    }
}
