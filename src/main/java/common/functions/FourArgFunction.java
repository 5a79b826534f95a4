package common.functions;

/**
 * A function of four arguments.
 */
public interface FourArgFunction<A, B, C, D, R> {
    /**
     * The types of all four arguments and the result are chosen by the caller.
     */
    R call(A a, B b, C c, D d);
}
