package common.functions;

/**
 * A function of three arguments.
 */
public interface ThreeArgFunction<A, B, C, R> {
    /**
     * The types of all three arguments and the result are chosen by the caller.
     */
    R call(A a, B b, C c);
}
