/*
 * Around-advice closure that UserEvaluateFragment.onCreateView builds; it runs
 * UserEvaluateFragment.createView with the stored fragment, inflater, container, bundle and join
 * point.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserEvaluateViewCreator extends AroundClosure {
  public UserEvaluateViewCreator(Object[] args)  {
    super(args);
  }

  @Override
  public Object run(Object[] args)  {
    // The args parameter is ignored; the state order comes from the array built in onCreateView.
    Object[] state = this.state;
    return 
      UserEvaluateFragment.createView((UserEvaluateFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
  }
}
