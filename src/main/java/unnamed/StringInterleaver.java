package unnamed;

public abstract class StringInterleaver {

    // Merges the characters of two strings alternately; the first may be at most one character longer
    public static String interleave(String str1, String str2) {

        int diff = str1.length() - str2.length();
        if(diff < 0 || diff > 1) {
            Checks.fail("Invalid input received");
            // Reached only if Checks.fail returns; the caller then gets null.
            return null;
        }

        int len = str1.length() + str2.length();

        StringBuilder builder = new StringBuilder(len);

        // Example: "ace" and "bd" give "abcde"; the length check keeps str2 from running out
        // early.
        for (int i = 0 ; i < str1.length() ; i++) {
            builder.append(str1.charAt(i));
            if(str2.length() > i)
                builder.append(str2.charAt(i));
        }

        return builder.toString();
    }
}
