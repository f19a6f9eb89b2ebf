/*
 * Answers preference storage messages, with each handler bound at construction to one operation by
 * operationId. The message is an ArrayList of arguments, and every case replies exactly once. The
 * reply is a one-element list holding the operation's result, or the list
 * ErrorResponses.fromThrowable builds when the operation throws. Doubles and string lists are
 * stored as strings behind fixed prefixes, and case 2 refuses plain strings that begin with any of
 * the reserved prefixes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StorageMethodHandler implements StorageHandler {
    /**
     * Supplies the preferences editor, the list encoder, and the clear and getAll operations.
     */
    public final StorageHelper storage;

    /**
     * Selects the case in handle: 0 to 7 pick specific operations, and any other value, including
     * negatives, reads entries.
     */
    public final int operationId;

    public StorageMethodHandler(StorageHelper storage, int operationId) {
        this.operationId = operationId;
        this.storage = storage;
    }

    // Runs the preferences operation chosen by operationId and replies with the wrapped result
    @Override
    public final void handle(Object message, ResultCallback reply) {
        switch(this.operationId) {
            case 0: {
                ArrayList list = new ArrayList();
                // Argument casts happen before the try, so a malformed message throws out of
                // handle instead of producing an error reply.
                String key = (String) ((ArrayList) message).get(0);
                try {
                    // The reply holds the Boolean from commit().
                    list.add(0, storage.preferences.edit().remove(key).commit());
                } catch (Throwable e) {
                    list = ErrorResponses.fromThrowable(e);
                }
                reply.reply(list);
                return;
            }
            case 1: {
                ArrayList list = new ArrayList();
                ArrayList args = (ArrayList) message;
                String key = (String) args.get(0);
                Boolean flag = (Boolean) args.get(1);
                try {
                    // Unboxing a null flag throws inside the try, so it comes back as an error
                    // reply.
                    list.add(0, storage.preferences.edit().putBoolean(key, flag.booleanValue()).commit());
                } catch (Throwable e) {
                    list = ErrorResponses.fromThrowable(e);
                }
                reply.reply(list);
                return;
            }
            case 2: {
                ArrayList list = new ArrayList();
                ArrayList args = (ArrayList) message;
                String key = (String) args.get(0);
                String value = (String) args.get(1);
                try {
                    Boolean result;
                    // Values starting with a reserved type prefix are refused
                    if (!value.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu")
                            && !value.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBCaWdJbnRlZ2Vy")
                            && !value.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu")) {
                        // A null value throws on startsWith inside the try and becomes an error
                        // reply, not a stored null.
                        result = storage.preferences.edit().putString(key, value).commit();
                    } else {
                        // The refusal is both reported and thrown; the throw is caught just below
                        // and sent back as the error reply.
                        ErrorReporter.report("StorageError: This string cannot be stored as it clashes with special identifier prefixes");
                        throw new IllegalArgumentException("StorageError: This string cannot be stored as it clashes with special identifier prefixes");
                    }
                    list.add(0, result);
                } catch (Throwable e) {
                    list = ErrorResponses.fromThrowable(e);
                }
                reply.reply(list);
                return;
            }
            case 3: {
                ArrayList list = new ArrayList();
                ArrayList args = (ArrayList) message;
                String key = (String) args.get(0);
                Long number = (Long) args.get(1);
                try {
                    // A null number fails on unboxing inside the try and is returned as an error.
                    list.add(0, storage.preferences.edit().putLong(key, number.longValue()).commit());
                } catch (Throwable e) {
                    list = ErrorResponses.fromThrowable(e);
                }
                reply.reply(list);
                return;
            }
            case 4: {
                ArrayList list = new ArrayList();
                ArrayList args = (ArrayList) message;
                String key = (String) args.get(0);
                Double number = (Double) args.get(1);
                try {
                    // For example, 1.5 becomes "1.5" and is stored as the third reserved prefix
                    // followed by "1.5".
                    String encoded = Double.toString(number.doubleValue());
                    list.add(0, storage.preferences.edit()
                            .putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu" + encoded).commit());
                } catch (Throwable e) {
                    list = ErrorResponses.fromThrowable(e);
                }
                reply.reply(list);
                return;
            }
            case 5: {
                ArrayList list = new ArrayList();
                ArrayList args = (ArrayList) message;
                String key = (String) args.get(0);
                String value = (String) args.get(1);
                try {
                    // This path stores the value as given, without the prefix check case 2
                    // applies.
                    list.add(0, storage.preferences.edit().putString(key, value).commit());
                } catch (Throwable e) {
                    list = ErrorResponses.fromThrowable(e);
                }
                reply.reply(list);
                return;
            }
            case 6: {
                ArrayList list = new ArrayList();
                ArrayList args = (ArrayList) message;
                String key = (String) args.get(0);
                List values = (List) args.get(1);
                try {
                    // The encoded list is stored behind the first reserved prefix, the same one
                    // case 2 refuses in plain strings.
                    list.add(0, storage.preferences.edit()
                            .putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + storage.listEncoder.encode(values))
                            .commit());
                } catch (Throwable e) {
                    list = ErrorResponses.fromThrowable(e);
                }
                reply.reply(list);
                return;
            }
            case 7: {
                ArrayList list = new ArrayList();
                ArrayList args = (ArrayList) message;
                String prefix = (String) args.get(0);
                List allowList = (List) args.get(1);
                try {
                    // The reply carries whatever storage.clear returns for this prefix and allow
                    // list.
                    list.add(0, storage.clear(prefix, allowList));
                } catch (Throwable e) {
                    list = ErrorResponses.fromThrowable(e);
                }
                reply.reply(list);
                return;
            }
            default: {
                ArrayList list = new ArrayList();
                ArrayList args = (ArrayList) message;
                String prefix = (String) args.get(0);
                List allowList = (List) args.get(1);
                try {
                    // Reached for every operationId outside 0 to 7; replies with storage.getAll
                    // for the prefix and allow list.
                    list.add(0, storage.getAll(prefix, allowList));
                } catch (Throwable e) {
                    list = ErrorResponses.fromThrowable(e);
                }
                reply.reply(list);
                return;
            }
        }
    }
}
