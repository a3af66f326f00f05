package com.ralrerel.mapp3;

import unnamed.ModAdapter;

public final class ContentActivity$ContentListFragment$ListenerStub implements ModAdapter.ItemListener
{
}
