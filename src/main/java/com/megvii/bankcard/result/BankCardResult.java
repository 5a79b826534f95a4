/*
 * Holds one recognition outcome: the card number, its overall confidence, and one entry per
 * recognised character with its own confidence. RecognitionImpl fills it from native JSON, and
 * toString prints every field, including the character array.
 */
package com.megvii.bankcard.result;

import java.util.Arrays;

public class BankCardResult {
    public float confidence;
    public String bankCardNumber;
    public BankCardChar[] characters;

    @Override
    public String toString() {
        return "BankCardResult{" +
                "confidence=" + confidence +
                ", bankCardNumber='" + bankCardNumber + '\'' +
                ", characters=" + Arrays.toString(characters) +
                '}';
    }

    public static class BankCardChar {
        public String character;
        public float confidence;

        @Override
        public String toString() {
            return "BankCardChar{" +
                    "character='" + character + '\'' +
                    ", confidence=" + confidence +
                    '}';
        }
    }


}
