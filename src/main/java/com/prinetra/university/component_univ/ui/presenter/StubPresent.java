package com.prinetra.university.component_univ.ui.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.component_univ.ui.view.EmptyView;

/**
 * Declares no members; all behaviour comes from BasePresent typed to EmptyView.
 */
public class StubPresent extends BasePresent<EmptyView> {
}
