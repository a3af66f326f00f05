package com.ralrerel.mapp3;

import unnamed.ModAdapter;

public final class ItemListenerStub implements ModAdapter.ItemListener
{
}
