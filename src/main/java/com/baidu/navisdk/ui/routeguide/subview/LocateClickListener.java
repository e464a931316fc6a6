/*
 * Handles a click on a locate control: it makes two calls on the object from a.c.a(), one passing
 * 5000. Then, unless RouteGuideFSM reports the SpaceSearch state, it runs one of two owner
 * routines chosen by BNavConfig.pRGLocateMode; in that state it calls owner.j().
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;

import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;

class LocateClickListener implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        com.baidu.navisdk.ui.routeguide.a.c.a().k();
        com.baidu.navisdk.ui.routeguide.a.c.a().a(5000);
        if (!"SpaceSearch".equals(RouteGuideFSM.getInstance().getCurrentState()))
        {
            // Mode 2 selects the first routine and any other value the second; both are passed the
            // stored context.
            if (BNavConfig.pRGLocateMode == 2)
            {
                i.access$2700(owner, context);
            } else
            {
                i.access$3200(owner, context);
            }
        } else
        {
            owner.j();
        }
    }

    final i owner;
    final Context context;

    LocateClickListener(i owner, Context context)
    {
        this.owner = owner;
        this.context = context;
    }
}
