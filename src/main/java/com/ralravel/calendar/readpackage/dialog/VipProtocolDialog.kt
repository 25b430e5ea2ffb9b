/*
 * A bottom-anchored dialog that shows a fixed block of agreement text about membership
 * auto-renewal and, if the user confirms, opens VipProtocolFlowDialog with the same VipDataList it
 * was given. showDialog places the data in the fragment arguments under the key "data". initView
 * binds the layout, fills in the text and routes both clickable views to this class's onClick. The
 * close icon only dismisses the dialog. The other view first shows the flow dialog, reading the
 * data back from the arguments, and then dismisses.
 */
package com.ralravel.calendar.readpackage.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ralravel.calendar.R
import com.ralravel.calendar.databinding.DialogVipProtocolBinding
import com.ralravel.calendar.dialog.VipProtocolFlowDialog
import com.ralravel.calendar.readpackage.basee.BaseDialogFragment
import com.ralravel.calendar.readpackage.bean.VipDataList
import com.ralravel.calendar.readpackage.utils.PlayerUtils

/**
 * The class acts as its own click listener, so the close icon and the confirm view share one
 * handler that tells them apart by view id.
 */
class VipProtocolDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogVipProtocolBinding
    /**
     * Shown exactly as written in tvProtocol; the embedded newlines split the paragraphs, and the
     * empty lines at the end leave blank space below the last clause.
     */
    private val protocol: String =
        "本版本更新时间：2022年8月18日\n" +
                "\n" +
                "\n" +
                "欢迎您使用卓悦万年历VIP服务！\n" +
                "\n" +
                "\n" +
                "卓悦万年历VIP服务由我司（以下亦称“我们”）向您提供。\n" +
                "尊敬的卓悦万年历用户：本协议是卓悦万年历用户（下称“用户”）与我们之间关于使用卓悦万年历提供的自动续费委托扣款服务（下称“本服务”）所订立的协议。\n" +
                "本协议描述卓悦万年历与用户之间关于本服务的使用及相关方面的权利义务。“用户”及“您”均指代享受卓悦万年历提供本服务的个体。\n" +
                "本协议构成用户使用卓悦万年历所提供的本服务之先决条件，除非用户接受本协议条款，否则用户无法使用本服务，用户选择使用本服务的行为将视为同意接受本协议当中的各项条款约束。\n" +
                "【注意】您点击同意、接受或下一步，或您购买/开通自动续费会员服务的行为均视为您已阅读、理解并同意签署本协议。\n" +
                "一、连续包月服务条款确认及接纳连续包月服务涉及到的一切网络服务所有权及相关知识产权均归卓悦万年历依法所有，受中华人民共和国法律及国际公约的依法保护。\n" +
                "本服务协议项下的条款效力范围及于卓悦万年历的一切网络服务，用户在完成注册程序并开始使用卓悦万年历所提供的自动续费服务时，均应当受本服务协议下的各项条款约束。\n" +
                "一旦本协议发生修改，卓悦万年历将通过系统提示和/或信息推送和/或后台公告等形式发布，请您务必仔细阅读。如您对本协议的修改有任何问题，可以停止使用本服务并咨询客服，但需要提醒您的是，更新后的本协议自更新版本发布之日起生效。\n" +
                "二、自动续费服务相关说明\n" +
                "2.1 本服务是基于用户对自动续费需求，在用户已开通本服务的前提下，为避免用户因疏忽或其他原因导致未能及时续费造成损失而推出的服务。\n" +
                "用户开通该服务后，即授权卓悦万年历可在会员自动续费期限到期前24小时和到期后，委托支付渠道（支付宝）代扣下一个计费周期的费用，部分由运营商或支付渠道根据实际情况自行决定扣费周期的以实际扣费时间为准，如手机话费渠道、ios渠道等。选择自动续费的用户，\n" +
                "即同意支付渠道在不验证会员账户密码、支付密码、短信校验码等信息的情况下从账户中扣划下一个计费周期的费用。一旦扣款成功，卓悦万年历将为会员开通下一个计费周期的会员服务，\n" +
                "且将在扣划成功的当天将扣划款项记入会员支付记录，并同时相应延长会员服务期限。该服务实现的前提是用户已将其卓悦万年历用户账号与上述账户绑定，且可成功从其上述账户中扣款。\n" +
                "计费周期：如月度、季度、年度等（具体以卓悦万年历提供的为准），会员可自行选择。\n" +
                "2.2 自动续费具体指基于2.1的前提下，卓悦万年历通过上述账户收取用户下一计费周期费用的扣费方式。\n" +
                "用户需保证卓悦万年历可以从上述账户扣款成功，如因账户可扣款余额不足等其他用户自身原因导致的续费失败，应由用户自行承担责任。\n" +
                "2.3 自动续费服务所涉及或可能衍生的相关一切知识产权权利均由卓悦万年历依法所有，用户不得因使用自动续费服务而自动获得其任一或全部权利。\n" +
                "2.4 卓悦万年历将根据自身产品和服务的调整以及中华人民共和国有关法律、法规的变化，不断地完善服务质量并依此修改服务条款。卓悦万年历有权就服务协议随时更新，\n" +
                "并在卓悦万年历产品首页、“会员专属特权页面”等相应服务页面进行显著、及时的提示。\n" +
                "2.5 卓悦万年历建议用户，定期关注本服务协议的条款。当用户认为本服务协议之任一或全部条款的调整不可接受时，请及时终止对卓悦万年历所提供之相关服务\n" +
                "三、自动续费服务协议有效期限及终止\n" +
                "3.1本协议自用户选择接受并使用本服务后生效。除非卓悦万年历或用户主动明确地取消了自动续费，否则用户获得的自动续费服务视为持续有效、不受次数限制。\n" +
                "3.2 用户有权随时选择终止本服务，取消方式：您可以随时以任何理由取消自动续费服务，卓悦万年历已在产品内为您详细展示了取消方式及取消步骤，您可至相关页面进行查阅，如打开支付宝，进入我的，点击右上角设置，进入支付设置，点击免密支付/自动扣款，选择卓悦万年历，关闭服务即可。\n" +
                "3.3 用户在选择终止本服务前已经委托卓悦万年历自动续费扣款的该指令仍然有效，一旦扣款成功，卓悦万年历将为您开通本次计费周期对应的会员服务。\n" +
                "四、自动续费服务双方的权利和义务\n" +
                "4.1 卓悦万年历扣除的下一计费周期费用，应将款项记入用户支付记录，并同时延长对应服务有效期。\n" +
                "4.2 如在扣费过程出现问题，卓悦万年历应与用户密切配合查明原因，各自承担己方过错造成的损失；若因双方各自存在不均等过错造成损失，应由双方按过错程度承担对应程度的责任；双方共负责任的，由双方均摊责任。\n" +
                "4.3 卓悦万年历可根据自身业务开展或技术升级等情况变更或修改本协议的有关服务内容、规则及条款。卓悦万年历在做出上述变更或修改前，在卓悦万年历产品首页、“会员专属特权页面”等相应服务页面进行显著、及时的提示。\n" +
                "4.4 本服务由用户自主选择是否取消，若用户未取消服务，则视为用户同意卓悦万年历继续按照一定规则进行续费扣款（长期有效、不受次数限制）。一旦完成扣款，卓悦万年历将为用户开通下一个计费周期服务。\n" +
                "4.5 若在自动续费时，卓悦万年历服务价格发生调整，应以当前有效的价格为准，相关服务价格调整将在站内明显位置进行公示。\n" +
                "4.6 卓悦万年历对开通本服务不收取任何费用，但卓悦万年历有权根据未来业务需要或市场变化等相关原因，决定是否对本服务本身进行收费或调整自动续费周期及费用，并在相关页面向用户进行公示。\n" +
                "4.7 对于所选择的支付渠道，用户有义务定期关注并确保该支付方式的账户下有充足的余额用于满足自动续费服务的应用。如因前述原因（包括但不限于余额不足）而导致无法完成自动续费服务，\n" +
                "则卓悦万年历有权在不再作另行通知的前提下，暂停用户通过自动续费服务所接入的相关服务。\n" +
                "五、退费卓悦万年历特别提醒用户：当用户开通使用自动续费服务后，即委托卓悦万年历在用户默认的支付渠道进行扣款，卓悦万年历将视为用户选择认购了卓悦万年历的相关付费服务。\n" +
                "VIP会员服务系网络商品和虚拟商品，会员费用是您所购买的会员服务所对应的网络商品价格，而非预付款或者存款、定金、储蓄卡等性质，VIP会员服务一经开通后不可退款。\n" +
                "如因VIP会员服务存在重大瑕疵导致您完全无法使用等卓悦万年历违约情形、本协议另有约定、法律法规要求必须退款的或卓悦万年历同意退款等除外。\n" +
                "卓悦万年历在此特别提醒您，您在购买自动续费服务之前应仔细核对账号信息、购买的服务内容、价格、服务期限等信息。\n" +
                "六、合法性保证用户认可并保证：\n" +
                "不使用自动续费服务，直接或间接地从事以下违反国家法律法规及社会公序良俗之道德保留之行为：违反宪法确定的基本原则的；危害国家安全，泄露国家秘密，颠覆国家政权，破坏国家统一的；\n" +
                "损害国家荣誉和利益的；煽动民族仇恨、民族歧视，破坏民族团结的；破坏国家宗教政策，宣扬邪教和封建迷信的；散布谣言，扰乱社会秩序，破坏社会稳定的；散布淫秽、色情、赌博、暴力、恐怖或者教唆犯罪的；\n" +
                "侮辱或者诽谤他人，侵害他人合法权益的；煽动非法集会、结社、游行、示威、聚众扰乱社会秩序的；以非法民间组织名义活动的；含有法律、行政法规禁止的其他内容的。\n" +
                "卓悦万年历有权对用户使用自动续费服务相关行为进行不定期监督，一旦发现用户涉及上述违反国家法律法规及社会公序良俗之道德保留之行为，卓悦万年历有权收回用户对自动续费服务的使用权而不对用户作出任何的赔偿。\n" +
                "且卓悦万年历将依法向国家机关就用户之行为进行举报并保留进一步追究用户行为而导致卓悦万年历损失之权利。\n" +
                "七、商业化禁止用户认可并同意：在未获得卓悦万年历正式书面公开许可之前，用户不得就其所获得之自动续费服务用于非卓悦万年历服务的其它领域，也不得直接或间接地对自动续费服务进行任何商业化（包括但不限于：转售、贩卖、等价置换等）的行为。\n" +
                "一旦发现用户涉及上述之行为，卓悦万年历有权收回用户对自动续费服务的使用权而不对用户作出任何的赔偿，并保留进一步追究用户行为而导致卓悦万年历损失之权利。\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n"

    companion object {
        @JvmStatic
        fun showDialog(manager: FragmentManager, data: VipDataList) {
            val dialog = VipProtocolDialog()
            val bundle = Bundle()
            // The key "data" must match the getParcelable call in onClick; a different key would
            // make that lookup return null and the !! there would throw.
            bundle.putParcelable("data", data)
            dialog.arguments = bundle
            // A null tag means callers cannot find this dialog by tag, and calling showDialog
            // twice stacks two instances.
            dialog.show(manager, null)
        }
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_vip_protocol
    }

    override fun initView(v: View) {
        // Binds to requireView() instead of the v parameter; requireView throws
        // IllegalStateException if the fragment has no view yet.
        binding = DialogVipProtocolBinding.bind(requireView())
        // Turns off dismissal by the back key and by touching outside, so the two click handlers
        // are the only ways to close the dialog.
        isCancelable = false
        binding.ivClose.setOnClickListener(this)
        binding.tvProtocol.text = protocol
        binding.sbOk.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        // Only iv_close gets the empty branch; every other id, which in practice means sbOk, falls
        // to else. requireArguments throws if no Bundle was set, and !! throws if "data" is
        // missing; neither happens when the dialog is opened through showDialog.
        when (v.id) {
            R.id.iv_close -> {

            }
            else -> VipProtocolFlowDialog.showDialog(requireFragmentManager(), requireArguments().getParcelable<VipDataList>("data")!!)
        }
        // Runs after either branch, so this dialog closes whether the user cancels or confirms. On
        // confirm, the flow dialog has already been shown on the same manager before this one goes
        // away.
        dismiss()
    }

    override fun getHeight(): Int {
        // The fixed height is 400dp, converted to pixels for the current screen density.
        return PlayerUtils.dp2px(requireContext(),400f)
    }

    /**
     * Only calls super. There is nothing extra to release because binding is never cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
