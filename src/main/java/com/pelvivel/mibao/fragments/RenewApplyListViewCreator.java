/*
 * Around-advice closure that runs RenewApplyListFragment.inflateView with the fragment, inflater,
 * container, bundle and join point it was built with.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RenewApplyListViewCreator extends AroundClosure {
  public RenewApplyListViewCreator(Object[] args)  {
    super(args);
  }

  @Override
  public Object run(Object[] args)  {
    // The args parameter is ignored; a state array in another order or with other types fails with
    // a ClassCastException.
    Object[] state = this.state;
    return 
      RenewApplyListFragment.inflateView((RenewApplyListFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
  }
}
