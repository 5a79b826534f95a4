/*
 * Checks that inflating a layout through DataBindingUtil gives its generated binding class. It
 * also checks that setting the item model and running pending bindings copies the model's
 * description into the view, and that the root view maps back to the same binding object.
 * Robolectric supplies the inflater, so real layout inflation and view lookup run without a
 * device.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.databinding.GiftCertificatesUsedDesItemViewBinding;
import com.pelvivel.mibao.viewModels.TitleDescItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void inflatesATaggedLayoutIntoItsBindingAndBindsTheItemModel() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        GiftCertificatesUsedDesItemViewBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.gift_certificates_used_des_item_view, null, false);
        TitleDescItemModel item = new TitleDescItemModel();
        item.setDes("One coupon per order");
        // setVariable returns whether the binding took the variable; asserting true ensures the
        // model under id 6 is actually used by this layout rather than silently ignored.
        assertTrue(binding.setVariable(6, item));
        // Bindings are applied lazily; without this call desTv would still hold its inflated text
        // when read below.
        binding.executePendingBindings();
        assertEquals("One coupon per order", binding.desTv.getText().toString());
        assertEquals(R.id.expanded_orientation_arrow_iv, binding.expandedOrientationArrowIv.getId());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
